/*
 * Forwards each screen action to its navigator. Every call uses navigator!!, so setNavigator must
 * run before any of them or it throws.
 */
package com.wellevo.ui.accountabilitypost.selectreason

import com.miverio.ui.base.BaseViewModel

class SelectReasonViewModel : BaseViewModel<SelecteReasonNavigator?>() {
    var isLoadingCheck = false
    var currentPage = 1
    var isFirstTime = true
    fun tryAgain() {
        navigator!!.tryAgain()
    }

    fun initView() {
        navigator!!.init()
    }

    fun imageAdd() {
        navigator!!.addView()
    }

    fun btnNextClick() {
        navigator!!.btnNextClick()
    }

    fun cancelClick() {
        navigator!!.cancelClick()
    }

}
