/*
 * Declares the callbacks the first equal-breathing step's view model may invoke on
 * EqualBreathingStepOne.
 */
package com.wellevo.ui.guidedbreathing.equalbreathing

import com.wellevo.utils.CommonNavigator

interface EqualBreathingStepOneNavigator : CommonNavigator {
    fun tryAgain()
    fun openStepTimer()
    fun btnBack()
    fun showBottomProgress()
    fun hideBottomProgress()
}
