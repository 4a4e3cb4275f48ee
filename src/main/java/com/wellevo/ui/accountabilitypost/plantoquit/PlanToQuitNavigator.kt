/*
 * Callbacks the plan-to-quit view model invokes on its activity, beyond those from
 * CommonNavigator.
 */
package com.wellevo.ui.accountabilitypost.plantoquit

import com.wellevo.utils.CommonNavigator

interface PlanToQuitNavigator :
    CommonNavigator {
    fun alreadyQuit()
    fun planToQuit()
    fun tryAgain()
    fun cancelClick()
    fun showBottomProgress()

    fun hideBottomProgress()

}
