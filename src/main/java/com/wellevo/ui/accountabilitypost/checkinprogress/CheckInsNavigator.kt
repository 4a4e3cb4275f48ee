/*
 * Contract the check-in view model calls into; CheckInsActivity implements it.
 */
package com.wellevo.ui.accountabilitypost.checkinprogress

import com.wellevo.utils.CommonNavigator

interface CheckInsNavigator : CommonNavigator{
    fun yesCard()
    fun noCard()
    fun tryAgain()
    fun cancelClick()
    fun showBottomProgress()
    fun hideBottomProgress()
}
