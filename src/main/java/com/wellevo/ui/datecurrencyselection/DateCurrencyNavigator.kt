/*
 * Callbacks the date and currency screen's view model invokes on its screen.
 */
package com.wellevo.ui.datecurrencyselection

import com.wellevo.utils.CommonNavigator

interface DateCurrencyNavigator: CommonNavigator {
    fun next()
    fun selectDate()
    fun selectCurrency()
}
