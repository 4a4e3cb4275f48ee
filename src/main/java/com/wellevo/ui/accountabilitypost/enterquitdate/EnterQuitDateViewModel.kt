/*
 * Forwards each UI action to the navigator, which must be set first, since every call dereferences
 * it with !! and throws otherwise.
 */
package com.wellevo.ui.accountabilitypost.enterquitdate

import com.miverio.ui.base.BaseViewModel

class EnterQuitDateViewModel : BaseViewModel<EnterQuitDateNavigator>() {
    fun initView() {
        navigator!!.init()
    }

    fun onNextClick() {
        navigator!!.onNextClick()
    }


    fun onCancelClick() {
        navigator!!.onCancelClick()
    }

    fun selectDateTime() {
        navigator!!.selectDateTime()
    }

}
