package com.wellevo.ui.chat

import com.wellevo.ui.chat.model.MessageBean
import com.wellevo.utils.CommonNavigator

interface MessageNavigator : CommonNavigator {

    /**
     * mData is the parsed page that the view model received.
     */
    fun getMessageResponse(mData : MessageBean)

    /**
     * Shown instead of the full progress bar for pages after the first.
     */
    fun showBottomProgress()
    fun hideBottomProgress()
}
