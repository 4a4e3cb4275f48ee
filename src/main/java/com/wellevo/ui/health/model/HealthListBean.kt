package com.wellevo.ui.health.model

/**
 * A health milestone. type and number are NOT NULL columns, so they are non-null here.
 * achieved_on is the text "Null" while the milestone is not reached.
 */
class HealthListBean {
    var id: Int? = null
    var title: String? = null
    var description: String? = null
    var type: String = ""
    var number: String = ""
    var status: String? = null
    var created_at: String? = null
    var updated_at: String? = null
    var achieved_on: String? = null
    var user_health_id: String? = null
    var health_id: String? = null
    var system_id: String? = null
}
