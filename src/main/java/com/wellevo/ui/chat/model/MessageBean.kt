/*
 * Holds one page of chat messages built by GetMessageResponse: pagination values kept as strings,
 * a member total, the IDs of blocked users and the list of messages. Fields are private and
 * reached through explicit get/set pairs. The setters take non-null strings, while the getters
 * return nullable values that stay null until set.
 */
package com.wellevo.ui.chat.model

class MessageBean {
    private var current_page: String? = null
    private var path: String? = null
    private var next_page_url: String? = null
    private var from: String? = null
    private var per_page: String? = null
    private var prev_page_url: String? = null
    private var to: String? = null
    private var total: String? = null
    private var last_page: String? = null
    /**
     * Filled from the top level of the response rather than from its DATA object, unlike the
     * pagination fields above.
     */
    private var totalMember: String? = null
    /**
     * Assigning to list copies the given elements into the existing ArrayList instead of swapping
     * the reference, so code already holding this bean's list sees the new contents.
     */
    var list = ArrayList<MessageListBean>()
        set(list) {
            field.clear()
            field.addAll(list)
        }
    /**
     * IDs of blocked users taken from the response's block list; entries that were not numeric
     * arrive as 0.
     */
    var blockIdList = ArrayList<Int>()

    fun getTotal_Member(): String? {
        return totalMember
    }

    fun setTotal_Member(totalMember: String) {
        this.totalMember = totalMember
    }

    fun getCurrent_page(): String? {
        return current_page
    }

    fun getFrom(): String? {
        return from
    }

    fun getLast_page(): String? {
        return last_page
    }

    fun getNext_page_url(): String? {
        return next_page_url
    }

    fun setCurrent_page(current_page: String) {
        this.current_page = current_page
    }

    fun setFrom(from: String) {
        this.from = from
    }

    fun setLast_page(last_page: String) {
        this.last_page = last_page
    }

    fun setNext_page_url(next_page_url: String) {
        this.next_page_url = next_page_url
    }

    fun setPath(path: String) {
        this.path = path
    }

    fun setPer_page(per_page: String) {
        this.per_page = per_page
    }

    fun setPrev_page_url(prev_page_url: String) {
        this.prev_page_url = prev_page_url
    }

    fun setTo(to: String) {
        this.to = to
    }

    fun setTotal(total: String) {
        this.total = total
    }

    fun getPath(): String? {
        return path
    }

    fun getPer_page(): String? {
        return per_page
    }

    fun getPrev_page_url(): String? {
        return prev_page_url
    }

    fun getTo(): String? {
        return to
    }

    fun getTotal(): String? {
        return total
    }
}
