/*
 * Forwards each step-two UI action to the navigator. Every method uses navigator!!, so
 * AbdominalBreathingStepTwo sets navigator in onCreate before calling initView.
 */
package com.wellevo.ui.guidedbreathing.abdominal.step_two

import com.miverio.ui.base.BaseViewModel

class AbdominalStepTwoViewModel : BaseViewModel<AbdominalStepTwoNavigator>() {

    var isLoadingCheck = false
    var currentPage = 1
    var isFirstTime = true


    fun tryAgain() {
        navigator!!.tryAgain()
    }

    fun initView() {
        navigator!!.init()
    }

    fun openStepThree() {
        navigator!!.openStepThree()
    }

    fun btnBack() {
        navigator!!.btnBack()
    }
}
