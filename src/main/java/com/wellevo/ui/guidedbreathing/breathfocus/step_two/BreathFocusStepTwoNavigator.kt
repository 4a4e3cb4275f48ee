/*
 * Declares the screen callbacks that the second breath-focus step's view model calls on its host.
 */
package com.wellevo.ui.guidedbreathing.breathfocus.step_two

import com.wellevo.utils.CommonNavigator

interface BreathFocusStepTwoNavigator : CommonNavigator {

    fun tryAgain()

    fun btnBack()

    fun openStpTimer()

    fun hideBottomProgress()

    fun showBottomProgress()
}
