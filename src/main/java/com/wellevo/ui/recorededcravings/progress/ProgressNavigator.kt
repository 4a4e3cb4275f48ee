/*
 * Callbacks that ProgressViewModel forwards to the screen that hosts it.
 */
package com.wellevo.ui.recorededcravings.progress

import com.wellevo.utils.CommonNavigator

interface ProgressNavigator : CommonNavigator {
    fun tryAgain()
    fun yesCard()
    fun noCard()
    fun btnCancel()
    fun showBottomProgress()
    fun hideBottomProgress()
}
