/*
 * Declares the callbacks that the first breath-focus step's view model calls on its host screen.
 */
package com.wellevo.ui.guidedbreathing.breathfocus.stp_one

import com.wellevo.utils.CommonNavigator

interface BreathFocusStepOneNavigator : CommonNavigator {
    fun tryAgain()

    fun btnBack()

    fun openStepTwo()

    fun hideBottomProgress()

    fun showBottomProgress()
}
