/*
 * Callbacks through which the view model returns block list pages, unblock results, footer
 * progress changes and search resets to the screen.
 */
package com.wellevo.ui.blockuserlist

import com.wellevo.ui.blockuserlist.response.GetBlockUserResponse
import com.wellevo.utils.CommonNavigator

interface BlockUserNavigator : CommonNavigator {
    fun getBlockUserListResponse(getPostResponse: GetBlockUserResponse)
    fun unBlockUserSuccessfully(message: String)
    fun showBottomProgress()
    fun hideBottomProgress()
    fun crossSearch()
    fun tryAgain()
}
