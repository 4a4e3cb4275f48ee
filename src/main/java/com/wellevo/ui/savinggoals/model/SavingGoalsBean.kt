package com.wellevo.ui.savinggoals.model

import java.io.Serializable

/**
 * A saving goal. Serializable, as it is passed in an Intent extra. position addresses a locally
 * stored row.
 */
class SavingGoalsBean : Serializable {
    var id: Int? = null
    var user_id: String? = null
    var saving_for: String? = null
    var need_save: String? = null
    var link: String? = null
    var notification: String? = null
    var achieved_by: String? = null
    var status: String? = null
    var created_at: String? = null
    var total_minutes: String? = null
    var saved_money: String? = null
    var achieved_target: Boolean? = false
    var saved_money_percentage: String? = null
    var pods: String? = null
    var position: Int? = null
}
