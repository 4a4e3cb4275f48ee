/*
 * Callbacks a community post screen implements: retry, clearing search, opening add-post,
 * receiving post and tag results, and toggling the bottom loader.
 */
package com.wellevo.ui.post

import com.wellevo.ui.badge.response.TagListResponse
import com.wellevo.ui.communityforum.response.GetPostResponse
import com.wellevo.utils.CommonNavigator

interface CommunityPostNavigator : CommonNavigator {
    fun tryAgain()
    fun crossSearch()
    fun openAddPostActivity()
    fun getPostsResponse(getPostResponse: GetPostResponse)
    fun getTagListResponse(tagListResponse: TagListResponse)
    fun showBottomProgress()
    fun hideBottomProgress()
}
