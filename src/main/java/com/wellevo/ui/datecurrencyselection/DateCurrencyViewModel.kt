/*
 * Forwards each screen action to the attached navigator; setNavigator must be called first, or the
 * !! calls throw.
 */
package com.wellevo.ui.datecurrencyselection

import com.miverio.ui.base.BaseViewModel

class DateCurrencyViewModel : BaseViewModel<DateCurrencyNavigator>() {



    fun initViews() {
        getNavigator()!!.init()
    }

    fun next() {
        getNavigator()!!.next()
    }

    fun selectDate() {
        getNavigator()!!.selectDate()
    }
    fun selectCurrency() {
        getNavigator()!!.selectCurrency()
    }


}
