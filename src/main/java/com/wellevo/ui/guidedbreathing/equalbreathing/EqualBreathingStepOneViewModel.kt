/*
 * Forwards each action to the attached navigator, which is EqualBreathingStepOne. onCreate sets
 * the navigator before initView, because every method here dereferences it with !!.
 */
package com.wellevo.ui.guidedbreathing.equalbreathing

import com.miverio.ui.base.BaseViewModel

class EqualBreathingStepOneViewModel : BaseViewModel<EqualBreathingStepOneNavigator>() {

    var isLoadingCheck: Boolean = false
    var currentPage: Int = 1
    var isFirstTime: Boolean = true
    fun tryAgain() {
        getNavigator()!!.tryAgain()
    }

    fun initView() {
        getNavigator()!!.init()
    }

    fun openStepTimer() {
        getNavigator()!!.openStepTimer()
    }

    fun btnBack() {
        getNavigator()!!.btnBack()
    }

}
