/*
 * Callbacks that VapedViewModel forwards to the screen that hosts it, including btnNext.
 */
package com.wellevo.ui.recorededcravings.vaped

import com.wellevo.utils.CommonNavigator

interface VapedNavigator : CommonNavigator {

    fun btnNext()
    fun tryAgain()
    fun yesCard()
    fun noCard()
    fun btnCancel()
    fun showBottomProgress()
    fun hideBottomProgress()
}
