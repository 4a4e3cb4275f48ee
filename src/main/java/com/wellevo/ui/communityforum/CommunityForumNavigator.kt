/*
 * The forum view model drives the screen through these callbacks: user actions route through the
 * first four methods, and the last three receive parsed post, tag and dashboard results.
 */
package com.wellevo.ui.communityforum

import com.wellevo.ui.badge.response.TagListResponse
import com.wellevo.ui.communityforum.response.GetPostResponse
import com.wellevo.ui.post.model.PostListBean
import com.wellevo.ui.progress.model.TimerBean
import com.wellevo.utils.CommonNavigator

interface CommunityForumNavigator: CommonNavigator {
    fun tryAgain()
    fun crossSearch()
    fun applyFilter()
    fun openAddPostActivity()
    fun showBottomProgress()
    fun hideBottomProgress()
    fun getPostsResponse(getPostResponse: GetPostResponse)
    fun getTagListResponse(tagListResponse: TagListResponse)
    /**
     * Receives the postListBean that was passed unchanged into callDashBoardOtherApi, together
     * with the fetched timer data.
     */
    fun getDashboardOtherData(data: TimerBean, postListBean: PostListBean)
}
