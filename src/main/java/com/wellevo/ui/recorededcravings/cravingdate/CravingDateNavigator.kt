/*
 * Declares the screen actions the view model forwards, on top of the shared navigator calls.
 */
package com.wellevo.ui.recorededcravings.cravingdate

import com.wellevo.utils.CommonNavigator

interface CravingDateNavigator : CommonNavigator {
    fun showDatePicker()
    fun btnNext()
    fun btnCancel()
    fun tryAgain()
    fun showBottomProgress()
    fun hideBottomProgress()
}
