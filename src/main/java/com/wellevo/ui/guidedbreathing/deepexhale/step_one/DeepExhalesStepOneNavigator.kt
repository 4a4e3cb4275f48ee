/*
 * Declares the callbacks the first deep-exhale step's view model may invoke on its screen.
 */
package com.wellevo.ui.guidedbreathing.deepexhale.step_one

import com.wellevo.utils.CommonNavigator

interface DeepExhalesStepOneNavigator : CommonNavigator {
    fun tryAgain()
    fun openStepTwo()
    fun btnBack()
    fun showBottomProgress()
    fun hideBottomProgress()
}
