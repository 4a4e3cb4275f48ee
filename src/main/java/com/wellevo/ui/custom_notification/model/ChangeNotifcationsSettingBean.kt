/*
 * Holds one page of notification-setting entries plus the paging fields that describe it, all kept
 * as nullable strings.
 */
package com.wellevo.ui.custom_notification.model

class ChangeNotifcationsSettingBean {
    var current_page: String? = null
    var from: String? = null
    var last_page: String? = null
    var next_page_url: String? = null
    var path: String? = null
    var per_page: String? = null
    var prev_page_url: String? = null
    var to: String? = null
    var total: String? = null
    private var totalu: String? = null

    /**
     * A read-only reference, so anyone holding this list sees later setList changes.
     */
    val list: ArrayList<ChangeNotificationSettingsListBean> = ArrayList()

    // Replaces the contents while keeping the same list instance
    fun setList(list: ArrayList<ChangeNotificationSettingsListBean>) {
        this.list.clear()
        this.list.addAll(list)
    }
}
