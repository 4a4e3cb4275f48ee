/*
 * One chat message as shown in the list: its author's id and display name, the sender id, text,
 * timestamps, avatar URL and whether the author is a pro user. Each property is an @JvmField, so
 * Java sees it as a public field, and it also has explicit get/set methods.
 */
package com.wellevo.ui.chat.model

class MessageListBean {
    @JvmField var id: String? = null
    @JvmField var message: String? = null
    @JvmField var user_name: String? = null
    /**
     * Set by the parser to true only when from_id equals the stored user id; stays null until set.
     */
    @JvmField var is_mine: Boolean? = null
    /**
     * Holds the parser's convertTimeAMPM output for the time part of the local timestamp, not a
     * full date-time.
     */
    @JvmField var created_at: String? = null
    @JvmField var updated_at: String? = null
    @JvmField var image_url: String? = null
    @JvmField var from_id: String? = null
    /**
     * Unlike the other fields, this starts as false rather than null.
     */
    @JvmField var isProUSer: Boolean? = false

    fun setIsProUSer(isProUSer: Boolean) {
        this.isProUSer = isProUSer
    }

    /**
     * The !! throws a NullPointerException if the public field was set to null; otherwise this
     * returns the stored flag.
     */
    fun getIsProUSer(): Boolean {
        return isProUSer!!
    }

    fun setUser_name(user_name: String) {
        this.user_name = user_name
    }

    fun getUser_name(): String? {
        return user_name
    }

    fun setId(id: String) {
        this.id = id
    }

    fun getId(): String? {
        return id
    }

    fun setIs_mine(is_mine: Boolean) {
        this.is_mine = is_mine
    }

    fun getIs_mine(): Boolean? {
        return is_mine
    }

    fun setFrom_id(from_id: String) {
        this.from_id = from_id
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun setCreated_at(created_at: String) {
        this.created_at = created_at
    }

    fun setUpdated_at(updated_at: String) {
        this.updated_at = updated_at
    }

    fun setImage_url(image_url: String) {
        this.image_url = image_url
    }

    fun getFrom_id(): String? {
        return from_id
    }

    fun getMessage(): String? {
        return message
    }

    fun getCreated_at(): String? {
        return created_at
    }

    fun getUpdated_at(): String? {
        return updated_at
    }

    fun getImage_url(): String? {
        return image_url
    }
}
