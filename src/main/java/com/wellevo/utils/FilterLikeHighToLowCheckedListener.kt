/*
 * Mirrors this check box in DialogUtils.sortByPostLike: checking it stores "low_to_high" and
 * unchecks ckLikeHighToLow, so only one like sort stays active.
 */
package com.wellevo.utils

import android.widget.CheckBox
import android.widget.CompoundButton

internal class FilterLikeHighToLowCheckedListener(private val ckLikeHighToLow: CheckBox) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            DialogUtils.sortByPostLike =
                    "low_to_high"
            ckLikeHighToLow.isChecked = false
        } else {
            // The guard clears only this box's own "low_to_high", so an uncheck caused by the
            // paired box leaves that box's value in place.
            if (DialogUtils.sortByPostLike.equals("low_to_high")) {
                DialogUtils.sortByPostLike =
                        ""
            }
        }
    }
}
