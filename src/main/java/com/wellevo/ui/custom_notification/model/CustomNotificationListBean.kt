package com.wellevo.ui.custom_notification.model

/**
 * A custom reminder. position addresses a locally stored row; schedule_days is comma separated.
 */
class CustomNotificationListBean {
    var id: Int? = null
    var user_id: String? = null
    var noti_text: String? = null
    var created_at: String? = null
    var updated_at: String? = null
    var status: String? = null
    var schedule_time: String? = null
    var schedule_days: String? = null
    var position: Int? = null
}
