/*
 * Relays each user action directly to the registered VapedNavigator.
 */
package com.wellevo.ui.recorededcravings.vaped

import com.miverio.ui.base.BaseViewModel

class VapedViewModel : BaseViewModel<VapedNavigator>() {

    var isLoadingCheck = false
    var currentPage = 1
    var isFirstTime = true




    /**
     * Each method force-unwraps navigator, so setNavigator must be called before any of them runs.
     */
    fun tryAgain() {
        navigator!!.tryAgain()
    }

    fun initView() {
        navigator!!.init()
    }

    fun btnNext() {
        navigator!!.btnNext()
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
