/*
 * Applies the tag filter: it rebuilds DialogUtils.tagStrArray from the ids of the selected tags
 * and sets the shared apply flag, then either reports the filter and closes the dialog or, above
 * five tags, shows an error and leaves the dialog open.
 */
package com.wellevo.utils

import android.app.Activity
import android.app.Dialog
import android.view.View

import com.wellevo.R
import com.wellevo.ui.communityforum.model.TagListBean

import kotlin.jvm.internal.Ref

internal class FilterTagsApplyClickListener(
    private val tagList: ArrayList<TagListBean>?,
    private val applyStatus: Ref.BooleanRef,
    private val listener: EvenListener,
    private val dialog: Dialog,
    private val mcontext: Activity
) : View.OnClickListener {

    override fun onClick(view: View) {
        DialogUtils.tagStrArray.clear()
        if (tagList != null && tagList.size > 0) {
            for (i in tagList.indices) {
                if (tagList[i].selected!!) {
                    // The flag is only ever set to true here and never cleared, so a later call
                    // with nothing selected keeps an earlier true.
                    applyStatus.element = true
                    DialogUtils.tagStrArray.add(tagList[i].id.toString())
                }
            }
        }
        // For example, six selected tags give size 6 and the error dialog, while none give an
        // empty list that is still applied.
        if (DialogUtils.tagStrArray.size <= 5) {
            listener.onFilterApply(true, DialogUtils.tagStrArray, DialogUtils.sortByPostLike, DialogUtils.sortByPostComment)
            dialog.dismiss()
        } else {
            DialogUtils.dialogWithoutEvent(mcontext, mcontext.resources.getString(R.string.oops), mcontext.resources.getString(R.string.valid_tag_min_five))
        }
    }
}
