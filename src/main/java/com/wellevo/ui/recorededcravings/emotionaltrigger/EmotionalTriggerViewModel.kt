/*
 * Forwards each of its actions straight to the navigator. The navigator must be set first, or the
 * !! throws.
 */
package com.wellevo.ui.recorededcravings.emotionaltrigger

import com.miverio.ui.base.BaseViewModel

class EmotionalTriggerViewModel : BaseViewModel<EmotionalTriggerNavigator>(){
    var isLoadingCheck = false
    var currentPage = 1
    var isFirstTime = true


    fun tryAgain() {
        navigator!!.tryAgain()
    }

    fun initView() {
        navigator!!.init()
    }

    fun btnNext(){
        navigator!!.btnNext()
    }

    fun btnCancel(){
        navigator!!.btnCancel()
    }
}
