/*
 * Screen callbacks the view model invokes to cancel, start sharing, or receive a parsed share
 * result.
 */
package com.wellevo.ui.accountabilitypost.almostthere

import com.wellevo.utils.CommonNavigator

interface AlmstThereNavigator : CommonNavigator {

    fun cancel()
    fun sharePost()
    fun sharePostSuccessfully(sharePostResponse: SharePostResponse)
}
