/*
 * Screen callbacks the view model uses to hand over fetched tags or retry.
 */
package com.wellevo.ui.badge

import com.wellevo.ui.badge.response.TagListResponse
import com.wellevo.utils.CommonNavigator

interface TrophiesBadgeNavigator : CommonNavigator {
    fun getTagListResponse(tagListResponse: TagListResponse)
    fun tryAgain()
}
