/*
 * Closes an intro popup and, depending on the target string, sets the matching preference flag to
 * true and calls the matching next callback for guided breathing, accountability post or saving
 * goals.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys

internal class GuidedBreathingNextListener(
    private val dialog: Dialog,
    private val target: String,
    private val listener: EvenListener
) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
        // A target that matches none of the three constants only dismisses, and the
        // ACCOUNTABILITY_POST branch stores ANNOUNCEMENT_POPUP.
        if (target == AppConstants.GUIDED_BREATHING) {
            AppPreference.addBoolean(PreferenceKeys.GUIDED_BREATHING_POPUP, true)
            listener.onGuidedBreathingNext()
        }
        else if(target== AppConstants.ACCOUNTABILITY_POST){
            AppPreference.addBoolean(PreferenceKeys.ANNOUNCEMENT_POPUP, true)
            listener.onAccountabilityPostNext()
        }else if(target== AppConstants.SAVING_GOALS){
            AppPreference.addBoolean(PreferenceKeys.SAVING_GOALS_POPUP, true)
            listener.onSavingGoalsNext()
        }
    }
}
