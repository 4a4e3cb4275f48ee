/*
 * The actions the view model forwards to the screen, implemented by `IdentifyCauseActivity`.
 */
package com.wellevo.ui.recorededcravings.cravingcause

import com.wellevo.utils.CommonNavigator

interface IdentifyCauseNavigator : CommonNavigator{
    fun tryAgain()
    fun btnNext()
    fun btnCancel()
    fun hideBottomProgress()
    fun showBottomProgress()
}
