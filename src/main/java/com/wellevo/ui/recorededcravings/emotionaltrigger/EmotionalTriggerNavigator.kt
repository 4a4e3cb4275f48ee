/*
 * Actions the emotional trigger view model asks its screen to carry out.
 */
package com.wellevo.ui.recorededcravings.emotionaltrigger

import com.wellevo.utils.CommonNavigator

interface EmotionalTriggerNavigator : CommonNavigator {
    fun tryAgain()
    fun showBottomProgress()
    fun hideBottomProgress()
    fun btnNext()
    fun btnCancel()
}
