/*
 * Forwards screen events to the navigator, so setNavigator must run first or !! throws.
 */
package com.wellevo.ui.donate

import com.miverio.ui.base.BaseViewModel

class DonateViewModel:BaseViewModel<DonateNavigator>() {

    fun initView() {
        navigator!!.init()
    }

    fun onDonateClick() {
        navigator!!.onDonateClick()
    }
}
