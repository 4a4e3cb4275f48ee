/*
 * Click handler that dismisses the dialog, then calls onResetDate on the EvenListener.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

internal class DialogResetDateListener(var dialog: Dialog, var listener: EvenListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        listener.onResetDate()
    }
}
