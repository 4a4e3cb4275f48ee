/*
 * Forwards view setup and the next action to the navigator, which must be set first.
 */
package com.wellevo.ui.payment_successfull_activity

import com.miverio.ui.base.BaseViewModel

class PaymentSuccessfullViewModel : BaseViewModel<PaymentSuccessfullNavigator?>() {
    fun initView() {
        navigator!!.init()

    }

    fun onNextClick() {
        navigator!!.onNextClick();
    }


}
