/*
 * Holds one accountability post as ten nullable properties, all null until set. Being
 * Serializable, an instance can travel as an Intent or Bundle extra.
 */
package com.wellevo.ui.accountabilitypost.model

import java.io.Serializable

class AccountabilityPostBean : Serializable {
    var id: Int? = null
    var user_id: String? = null
    var created_at: String? = null
    var status: String? = null
    var quit_plan: String? = null
    var quit_date: String? = null
    var quit_post: String? = null
    var reason: String? = null
    var progress: String? = null
    var shareOn: String? = null

    /**
     * Concatenation turns each unset property into the literal text null, so a fresh bean prints
     * id=null, user_id=null and so on.
     */
    override fun toString(): String {
        return "AccountabilityPostBean{\n" +
                "(id=" + id +
                ", user_id=" + user_id +
                ",  created_at=" + created_at +
                ", status=" + status +
                ", quit_plan=" + quit_plan +
                ",quit_date=" + quit_date +
                ",quit_post=" + quit_post +
                ",  reason=" + reason +
                ", progress=" + progress +
                ", shareOn=" + shareOn +
                ")"
    }

}
