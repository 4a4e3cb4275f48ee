/*
 * Closes the block dialog on click without notifying any listener.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

internal class BlockDialogCancelListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
