/*
 * Passes each second breath-focus step action on to the attached navigator. Each method uses
 * navigator!!, so calling one before a navigator is attached throws a NullPointerException.
 */
package com.wellevo.ui.guidedbreathing.breathfocus.step_two

import com.miverio.ui.base.BaseViewModel

class BreathFocusStepTwoViewModel : BaseViewModel<BreathFocusStepTwoNavigator>() {
    var currentPage: Int = 1
    var isFirstTime: Boolean = true
    var isLoadingCheck: Boolean = false

    fun tryAgain() {
        navigator!!.tryAgain()
    }

    fun initView() {
        navigator!!.init()
    }

    fun openStpTimer() {
        navigator!!.openStpTimer()
    }

    fun btnBack() {
        navigator!!.btnBack()
    }
}
