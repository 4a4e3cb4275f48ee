/*
 * Screen callbacks the view model invokes for cancel, next and date-time picking.
 */
package com.wellevo.ui.accountabilitypost.enterquitdate

import com.wellevo.utils.CommonNavigator

interface EnterQuitDateNavigator : CommonNavigator {

    fun onCancelClick()
    fun onNextClick()
    fun selectDateTime()

}
