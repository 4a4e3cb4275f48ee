/*
 * Holds one page of recommendations with its paging fields, all kept as nullable strings, so
 * callers must parse numbers such as current_page or total themselves.
 */
package com.wellevo.ui.recomendations.model

class RecommendationsBean {
    // Copies the items into the existing list instead of replacing it
    var list: ArrayList<RecommendationsListBean> = ArrayList()
        set(value) {
            // The same list object is kept, so any reference to list taken earlier sees the new
            // items.
            field.clear()
            field.addAll(value)
        }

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

}
