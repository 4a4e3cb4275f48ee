/*
 * Callbacks the step-one view model makes on its screen: back, next step, progress and retry.
 */
package com.wellevo.ui.guidedbreathing.abdominal.step_one

import com.wellevo.utils.CommonNavigator

interface AbdominalStepOneNavigator : CommonNavigator {

    fun btnBack()
    fun openStepTwo()
    fun showBottomProgress()
    fun tryAgain()
    fun hideBottomProgress()
}
