/*
 * Forwards each user action straight to the registered ProgressNavigator.
 */
package com.wellevo.ui.recorededcravings.progress

import com.miverio.ui.base.BaseViewModel

class ProgressViewModel : BaseViewModel<ProgressNavigator>() {

    var isLoadingCheck = false
    var currentPage = 1
    var isFirstTime = true


    /**
     * Every method here force-unwraps navigator, so setNavigator must be called first or the call
     * throws.
     */
    fun tryAgain() {
        navigator!!.tryAgain()
    }

    fun initView() {
        navigator!!.init()
    }

    fun yesCard() {
        navigator!!.yesCard()
    }

    fun noCard() {
        navigator!!.noCard()
    }

    fun btnCancel() {
        navigator!!.btnCancel()
    }
}
