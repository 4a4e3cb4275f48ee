/*
 * Dismisses the given dialog whenever the view it is attached to is clicked.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

internal class AskingGuestUserDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
