/*
 * Mirrors this check box in DialogUtils.sortByPostComment: checking it stores "low_to_high" and
 * unchecks ckPostHighToLow, so only one comment sort stays active.
 */
package com.wellevo.utils

import android.widget.CheckBox
import android.widget.CompoundButton

internal class FilterCommentHighToLowCheckedListener(private val ckPostHighToLow: CheckBox) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            DialogUtils.sortByPostComment =
                    "low_to_high"
            ckPostHighToLow.isChecked = false
        } else {
            // The guard keeps a programmatic uncheck from erasing the other box's value: if the
            // other box stores "high_to_low" and unchecks this one, that value remains.
            if (DialogUtils.sortByPostComment.equals("low_to_high")) {
                DialogUtils.sortByPostComment =
                        ""
            }
        }
    }
}
