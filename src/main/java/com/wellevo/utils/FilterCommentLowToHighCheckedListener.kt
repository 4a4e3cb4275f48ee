/*
 * Mirrors this check box in DialogUtils.sortByPostComment: checking it stores "high_to_low" and
 * unchecks ckPostLowToHigh, so only one comment sort stays active.
 */
package com.wellevo.utils

import android.widget.CheckBox
import android.widget.CompoundButton

internal class FilterCommentLowToHighCheckedListener(private val ckPostLowToHigh: CheckBox) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            DialogUtils.sortByPostComment =
                    "high_to_low"
            ckPostLowToHigh.isChecked = false
        } else {
            // The guard clears the value only when it still holds this box's "high_to_low", so a
            // value the paired box has just stored is kept.
            if (DialogUtils.sortByPostComment.equals("high_to_low")) {
                DialogUtils.sortByPostComment =
                        ""
            }
        }
    }
}
