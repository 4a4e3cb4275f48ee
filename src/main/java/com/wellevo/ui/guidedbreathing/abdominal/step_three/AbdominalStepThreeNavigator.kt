/*
 * Callbacks the step-three view model makes on its screen: back, timer, progress and retry.
 */
package com.wellevo.ui.guidedbreathing.abdominal.step_three

import com.wellevo.utils.CommonNavigator

interface AbdominalStepThreeNavigator : CommonNavigator {

    fun btnBack()
    fun openStepTimer()
    fun showBottomProgress()
    fun hideBottomProgress()
    fun tryAgain()
}
