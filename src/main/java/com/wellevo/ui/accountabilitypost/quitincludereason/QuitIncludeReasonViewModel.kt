/*
 * Relays each action, including the yes and no card taps, to the navigator with !!, so
 * setNavigator must precede any call or it throws.
 */
package com.wellevo.ui.accountabilitypost.quitincludereason

import com.miverio.ui.base.BaseViewModel

class QuitIncludeReasonViewModel :
         BaseViewModel<QuitIncludeReasonNavigator>() {



    var isLoadingCheck = false
    var currentPage = 1
    var isFirstTime = true



    fun tryAgain() {
        navigator!!.tryAgain()
    }


    fun initView() {
        navigator!!.init()
    }


    fun yesCardClick() {
        navigator!!.yesCardClick()
    }

    fun noCardClick() {
        navigator!!.noCardClick()
    }



    fun cancelClick() {
        navigator!!.cancelClick()
    }

}
