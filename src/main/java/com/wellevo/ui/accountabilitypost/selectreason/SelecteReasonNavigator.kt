/*
 * Callbacks that the view model invokes on the reason screen, extending CommonNavigator with
 * adding, next, cancel and progress actions.
 */
package com.wellevo.ui.accountabilitypost.selectreason

import com.wellevo.utils.CommonNavigator

interface SelecteReasonNavigator : CommonNavigator {
    fun tryAgain()
    fun showBottomProgress()
    fun hideBottomProgress()
    fun addView()
    fun btnNextClick()
    fun cancelClick()

}
