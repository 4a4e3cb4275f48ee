/*
 * Screen-side callbacks NotificationViewModel drives: delivering a fetched notification page,
 * showing or hiding the bottom loader, and offering a retry.
 */
package com.wellevo.ui.notification

import com.wellevo.ui.notification.response.NotificationListResponse
import com.wellevo.utils.CommonNavigator

interface NotificationNavigator : CommonNavigator {
    fun tryAgain()
    fun getNotificationListResponse(notificationListResponse: NotificationListResponse)
    fun showBottomProgress()
    fun hideBottomProgress()

}
