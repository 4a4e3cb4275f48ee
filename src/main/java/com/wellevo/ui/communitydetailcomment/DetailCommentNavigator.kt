/*
 * Screen contract: the shared common navigator plus a retry action, tryAgain.
 */
package com.wellevo.ui.communitydetailcomment

import com.wellevo.utils.CommonNavigator

interface DetailCommentNavigator : CommonNavigator {
    fun tryAgain()
}
