/*
 * Callbacks the payment-success view model calls on its host, adding onNextClick.
 */
package com.wellevo.ui.payment_successfull_activity

import com.wellevo.utils.CommonNavigator

interface PaymentSuccessfullNavigator : CommonNavigator {
    fun onNextClick()
}
