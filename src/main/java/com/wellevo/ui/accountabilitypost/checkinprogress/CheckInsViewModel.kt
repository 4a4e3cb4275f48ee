/*
 * Forwards check-in screen actions to its navigator; each call uses !!, so the navigator must be
 * assigned before any method here runs.
 */
package com.wellevo.ui.accountabilitypost.checkinprogress

import com.miverio.ui.base.BaseViewModel

class CheckInsViewModel: BaseViewModel<CheckInsNavigator>() {

    fun tryAgain() {
        navigator!!.tryAgain()
    }

    fun initView() {
        navigator!!.init()
    }

    var currentPage = 1
    var isFirstTime : Boolean = true
    var isLoadingCheck = false

    fun yesCard(){
        navigator!!.yesCard()
    }
    fun noCard(){
        navigator!!.noCard()
    }

    fun cancelClick() {
        navigator!!.cancelClick()
    }
}
