/*
 * Resets the filter dialog: it empties the shared tag list, deselects every tag, unchecks all four
 * sort boxes and blanks both sort strings, then reports an unapplied, empty filter to the listener
 * and closes the dialog.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View
import android.widget.CheckBox

import com.wellevo.ui.communityforum.model.TagListBean
import com.wellevo.ui.newpost.adapter.TagsAdapter

internal class FilterResetClickListener(
    private val tagList: ArrayList<TagListBean>,
    private val adapter: TagsAdapter,
    private val ckPostHighToLow: CheckBox,
    private val ckPostLowToHigh: CheckBox,
    private val ckLikeLowToHigh: CheckBox,
    private val ckLikeHighToLow: CheckBox,
    private val listener: EvenListener,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        DialogUtils.tagStrArray.clear()
        for (i in tagList.indices) {
            // The selected flag is non-null-asserted, so a tag with a null flag throws here; the
            // adapter is refreshed once for each tag that was selected.
            if (tagList[i].selected!!) {
                tagList[i].selected = false
                adapter.notifyDataSetChanged()
            }
        }
        ckPostHighToLow.isChecked = false
        ckPostLowToHigh.isChecked = false
        ckLikeLowToHigh.isChecked = false
        ckLikeHighToLow.isChecked = false

        // These strings are set directly rather than left to the check-box listeners, so both are
        // empty whatever those listeners did.
        DialogUtils.sortByPostComment = ""
        DialogUtils.sortByPostLike = ""
        listener.onFilterApply(false, DialogUtils.tagStrArray, DialogUtils.sortByPostLike, DialogUtils.sortByPostComment)
        dialog.dismiss()
    }
}
