/*
 * Callbacks through which the share screen reports a post result and handles platform, cancel and
 * done presses.
 */
package com.wellevo.ui.accountabilitypost.socialpost

import com.wellevo.ui.accountabilitypost.almostthere.SharePostResponse
import com.wellevo.utils.CommonNavigator

interface SharePostNavigator : CommonNavigator {
    fun sharePostSuccessfully(sharePostResponse: SharePostResponse)
    fun facebookCV()
    fun twitterCV()
    fun bothCV()
    fun btnCancel()
    fun btnDone()
}
