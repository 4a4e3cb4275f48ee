package com.wellevo.ui.blockuserlist.model

/**
 * One user the signed-in user has blocked, with the blocked user's display details.
 */
class UserBlockListBean {
    var id: String? = null
    var type: String? = null
    var to_id: String? = null
    var from_id: String? = null
    var created_at: String? = null
    var updated_at: String? = null
    var userImage: String? = null
    var userName: String? = null
    var allPostCount: String? = null
    var proUSer: Boolean? = null

    /**
     * The pro flag as the list reads it; GetBlockUserResponse stores it through proUSer.
     */
    val isProUSer: Boolean?
        get() = proUSer
}
