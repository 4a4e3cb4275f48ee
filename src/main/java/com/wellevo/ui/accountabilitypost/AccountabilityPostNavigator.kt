/*
 * Callback contract, extending CommonNavigator, through which accountability-post logic drives a
 * screen: progress toggling, delivered results, retry and adding posts.
 */
package com.wellevo.ui.accountabilitypost

import com.wellevo.ui.accountabilitypost.almostthere.SharePostResponse
import com.wellevo.utils.CommonNavigator

interface AccountabilityPostNavigator : CommonNavigator
{
    fun showBottomProgress()
    fun hideBottomProgress()
    fun getAccountabilityPostResponse(accountabilityPostResponse: AccountabilityPostResponse)
    fun sharePostSuccessfully( sharePostResponse: SharePostResponse)
    fun tryAgain()
    fun addPosts()
}
