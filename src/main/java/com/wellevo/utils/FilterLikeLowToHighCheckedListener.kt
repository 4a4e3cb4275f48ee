/*
 * Mirrors this check box in DialogUtils.sortByPostLike: checking it stores "high_to_low" and
 * unchecks ckLikeLowToHigh, so only one like sort stays active.
 */
package com.wellevo.utils

import android.widget.CheckBox
import android.widget.CompoundButton

internal class FilterLikeLowToHighCheckedListener(private val ckLikeLowToHigh: CheckBox) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            DialogUtils.sortByPostLike =
                    "high_to_low"
            ckLikeLowToHigh.isChecked = false
        } else {
            // The guard clears only this box's own "high_to_low", so an uncheck caused by the
            // paired box leaves that box's value in place.
            if (DialogUtils.sortByPostLike.equals("high_to_low")) {
                DialogUtils.sortByPostLike =
                        ""
            }
        }
    }
}
