/*
 * Dismisses the dialog, then chooses one of two EvenListener callbacks by comparing the stored
 * title with a string resource.
 */
package com.wellevo.utils

import android.app.Dialog
import android.content.Context
import android.view.View

import com.wellevo.R

internal class OnLogoutDialogListener(
    var dialog: Dialog,
    var title: String,
    var mcontext: Context,
    var listener: EvenListener
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        // Exact match with exit_alert calls onExitApplication; any other title calls onSignout.
        if (title == mcontext.resources.getString(R.string.exit_alert)) {
            listener.onExitApplication()
        } else {
            listener.onSignout()
        }
    }

}
