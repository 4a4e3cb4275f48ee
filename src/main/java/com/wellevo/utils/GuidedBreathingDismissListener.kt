/*
 * Dismisses the guided breathing dialog on click without setting any preference or making a
 * callback.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

internal class GuidedBreathingDismissListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
