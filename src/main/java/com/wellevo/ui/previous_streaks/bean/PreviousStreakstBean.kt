/*
 * Holds one previous-streak record, with an Int id and every other field as a nullable String, and
 * is Serializable so it can travel through Java serialization.
 */
package com.wellevo.ui.previous_streaks.bean

import java.io.Serializable

class PreviousStreakstBean : Serializable {
    var id: Int? = null
    var user_id: String? = null
    var system_id: String? = null
    var pod_type: String? = null
    var quit_date_time: String? = null
    var created_at: String? = null
    var updated_at: String? = null
    var saved_money: String? = null
    var pods_not_vaped: String? = null
    var nicotine_not_consumed: String? = null
    var ejuice_not_inhaled: String? = null
    /**
     * days is kept as text; the adapter parses it with toInt and displays its absolute value.
     */
    var days: String? = null
    var currency_symbol: String? = null

    /**
     * Prints every field by name for logging.
     */
    override fun toString(): String {
        return "PreviousStreakstBean(id=$id, user_id=$user_id, system_id=$system_id, pod_type=$pod_type, " +
                "quit_date_time=$quit_date_time, created_at=$created_at, updated_at=$updated_at, " +
                "saved_money=$saved_money, pods_not_vaped=$pods_not_vaped, " +
                "nicotine_not_consumed=$nicotine_not_consumed, ejuice_not_inhaled=$ejuice_not_inhaled, " +
                "days=$days,currency_symbol=$currency_symbol)"
    }

}
