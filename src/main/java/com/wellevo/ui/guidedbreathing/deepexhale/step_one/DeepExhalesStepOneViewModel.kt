/*
 * Forwards each action to the attached navigator. setNavigator must run before any call, because
 * every method dereferences getNavigator() with !! and would throw on null.
 */
package com.wellevo.ui.guidedbreathing.deepexhale.step_one

import com.miverio.ui.base.BaseViewModel

class DeepExhalesStepOneViewModel : BaseViewModel<DeepExhalesStepOneNavigator>() {

    var isLoadingCheck: Boolean = false
    var currentPage: Int = 1
    var isFirstTime: Boolean = true
    fun tryAgain() {
        getNavigator()!!.tryAgain()
    }

    fun initView() {
        getNavigator()!!.init()
    }

    fun openStepTwo() {
        getNavigator()!!.openStepTwo()
    }

    fun btnBack() {
        getNavigator()!!.btnBack()
    }

}
