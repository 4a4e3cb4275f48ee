/*
 * Passes each first breath-focus step action on to the attached navigator. Each method uses
 * navigator!!, so calling one before a navigator is attached throws a NullPointerException.
 */
package com.wellevo.ui.guidedbreathing.breathfocus.stp_one

import com.miverio.ui.base.BaseViewModel

class BreathFocusStepOneViewModel : BaseViewModel<BreathFocusStepOneNavigator>() {
    var currentPage: Int = 1
    var isFirstTime: Boolean = true
    var isLoadingCheck: Boolean = false

    fun tryAgain() {
        navigator!!.tryAgain()
    }

    fun initView() {
        navigator!!.init()
    }

    fun openStepTwo() {
        navigator!!.openStepTwo()
    }

    fun btnBack() {
        navigator!!.btnBack()
    }
}
