/*
 * Callbacks AbdominalStepTwoViewModel makes on AbdominalBreathingStepTwo: back, step three,
 * progress and retry.
 */
package com.wellevo.ui.guidedbreathing.abdominal.step_two

import com.wellevo.utils.CommonNavigator

interface AbdominalStepTwoNavigator : CommonNavigator {

    fun btnBack()
    fun openStepThree()
    fun showBottomProgress()
    fun tryAgain()
    fun hideBottomProgress()
}
