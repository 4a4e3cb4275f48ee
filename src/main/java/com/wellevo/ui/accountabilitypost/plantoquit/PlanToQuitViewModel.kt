/*
 * Forwards each user action straight to the navigator; every method uses !!, so setNavigator must
 * run before any call or a NullPointerException is thrown.
 */
package com.wellevo.ui.accountabilitypost.plantoquit

import com.miverio.ui.base.BaseViewModel

class PlanToQuitViewModel :
         BaseViewModel<PlanToQuitNavigator>() {



    var isLoadingCheck = false
    var currentPage = 1
    var isFirstTime = true



    fun tryAgain() {
        navigator!!.tryAgain()
    }


    fun initView() {
        navigator!!.init()
    }


    fun alreadyQuit() {
        navigator!!.alreadyQuit()
    }

    fun planToQuit() {
        navigator!!.planToQuit()
    }

    fun cancelClick() {
        navigator!!.cancelClick()
    }

}
