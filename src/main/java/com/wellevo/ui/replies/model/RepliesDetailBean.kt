package com.wellevo.ui.replies.model

/**
 * One comment the user wrote, with the title of the post it belongs to.
 */
class RepliesDetailBean {
    var id: String? = null
    var postId: String? = null
    var userId: String? = null
    var comment: String? = null
    var title: String? = null
    var liked: String? = null
    var created_at: String? = null
    var childCommentCount: String? = null
}
