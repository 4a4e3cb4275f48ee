/*
 * Declares the callbacks a custom-notification screen implements on top of CommonNavigator. One
 * group receives parsed server responses for adding, listing, loading settings, toggling,
 * updating, syncing and deleting notifications. The other group receives UI events such as the
 * time picker, the daily and weekly switches, weekly repeat and save.
 */
package com.wellevo.ui.custom_notification

import com.wellevo.ui.custom_notification.response.NewAddCustomNotificationResponse
import com.wellevo.ui.custom_notification.response.NewCustomNotificationListResponse
import com.wellevo.ui.custom_notification.response.NewCustomNotificationSettingsListResponse
import com.wellevo.ui.custom_notification.response.NewDeleteCustomNotificationResponse
import com.wellevo.ui.custom_notification.response.NewUpdateCustomNotificationResponse
import com.wellevo.ui.custom_notification.response.NewUpdateToggleNotificationResponse
import com.wellevo.utils.CommonNavigator

interface CustomNotificationNavigator: CommonNavigator {
    /**
     * Add and sync both deliver a NewAddCustomNotificationResponse, so implementers can tell them
     * apart only by which method is called.
     */
    fun notificationAddSuccessfully(addCustomNotificationResponse: NewAddCustomNotificationResponse)
    fun getCustomNotificationListResponse(customNotificationList: NewCustomNotificationListResponse)
    fun getCustomNotificationSettingsListResponse(customNotificationSettingsList: NewCustomNotificationSettingsListResponse)
    fun getToggleSettingsListResponse(customToggleSettingsList: NewUpdateToggleNotificationResponse)
    fun updateNotificationSuccessfully(updateResponse: NewUpdateCustomNotificationResponse)
    fun notificationSyncSuccessfully(addCustomNotificationResponse: NewAddCustomNotificationResponse)
    fun responseDeleteAPI(deleteRes: NewDeleteCustomNotificationResponse)

    fun clickTimePicker()

    fun vape_daily_switch()
    fun vape_weekly_switch()
    fun nicotine_daily_switch()
    fun nicotine_weekly_switch()
    fun save_daily_switch()
    fun save_weekly_switch()
    fun repeatWeekly()
    fun save()
}
