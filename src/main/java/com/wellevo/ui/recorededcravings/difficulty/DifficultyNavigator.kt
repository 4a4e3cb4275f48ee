/*
 * Actions the difficulty screen offers its view model, on top of the shared navigator ones.
 */
package com.wellevo.ui.recorededcravings.difficulty

import com.wellevo.utils.CommonNavigator

interface DifficultyNavigator : CommonNavigator{
    fun tryAgain()
    fun showBottomProgress()
    fun hideBottomProgress()
    fun btnCancel()
    fun btnNext()
}
