/*
 * Actions the reason view model forwards to its activity, including the yes and no card choices.
 */
package com.wellevo.ui.accountabilitypost.quitincludereason

import com.wellevo.utils.CommonNavigator

interface QuitIncludeReasonNavigator : CommonNavigator {

    fun tryAgain()

    fun yesCardClick()
    fun noCardClick()
    fun cancelClick()

    fun showBottomProgress()

    fun hideBottomProgress()

}
