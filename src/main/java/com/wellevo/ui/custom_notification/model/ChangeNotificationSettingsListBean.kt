package com.wellevo.ui.custom_notification.model

/**
 * One preset reminder setting: noti_type is "Daily" or "Weekly", noti_key is "remind_me", "saved"
 * or "avoided", and noti_value is "on" or "off".
 */
class ChangeNotificationSettingsListBean {
    var id: String? = null
    var user_id: String? = null
    var noti_type: String? = null
    var noti_key: String? = null
    var noti_value: String? = null
    var created_at: String? = null
    var updated_at: String? = null
}
