/*
 * Declares the callbacks the second deep-exhale step's view model may invoke on its screen.
 */
package com.wellevo.ui.guidedbreathing.deepexhale.step_two

import com.wellevo.utils.CommonNavigator

interface DeepExhalesStepTwoNavigator : CommonNavigator {
    fun tryAgain()
    fun openStepTimer()
    fun btnBack()
    fun showBottomProgress()
    fun hideBottomProgress()
}
