/*
 * Applies the filter only when the shared apply flag is set, passing the tag, like and comment
 * choices held in DialogUtils; the dialog is dismissed either way.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

import kotlin.jvm.internal.Ref

internal class FilterApplyClickListener(
    private val applyStatus: Ref.BooleanRef,
    private val listener: EvenListener,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (applyStatus.element) {
            listener.onFilterApply(true, DialogUtils.tagStrArray, DialogUtils.sortByPostLike, DialogUtils.sortByPostComment)
        }
        dialog.dismiss()
    }
}
