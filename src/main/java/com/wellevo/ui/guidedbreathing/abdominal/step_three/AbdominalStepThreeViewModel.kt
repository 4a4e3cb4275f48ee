/*
 * Forwards each step-three UI action to the navigator. Every method uses navigator!!, so the
 * screen must set navigator before any call. This class never reads the three fields.
 */
package com.wellevo.ui.guidedbreathing.abdominal.step_three

import com.miverio.ui.base.BaseViewModel

class AbdominalStepThreeViewModel : BaseViewModel<AbdominalStepThreeNavigator>() {

    var isLoadingCheck = false
    var currentPage = 1
    var isFirstTime = true


    fun tryAgain() {
        navigator!!.tryAgain()
    }

    fun initView() {
        navigator!!.init()
    }

    fun openStepTimer() {
        navigator!!.openStepTimer()
    }

    fun btnBack() {
        navigator!!.btnBack()
    }
}
