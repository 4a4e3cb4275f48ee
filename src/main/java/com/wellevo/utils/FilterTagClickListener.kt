/*
 * Toggles a tag's selected flag when its row is clicked and refreshes the whole adapter; both
 * branches leave the flag inverted, and a null flag throws at the assertion.
 */
package com.wellevo.utils

import com.wellevo.ui.communityforum.model.TagListBean
import com.wellevo.ui.newpost.adapter.TagsAdapter

class FilterTagClickListener(
    private val tagList: ArrayList<TagListBean>,
    private val adapter: TagsAdapter
) : TagsAdapter.OnItemClickListener {

    override fun onItemClicked(position: Int) {
        if (tagList[position].selected!!) {
            tagList[position].selected = !tagList[position].selected!!
            adapter.notifyDataSetChanged()
        } else {
            tagList[position].selected = true
            adapter.notifyDataSetChanged()
        }
    }
}
