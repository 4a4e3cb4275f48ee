/*
 * Dismisses the block dialog on click and makes no callback, so nothing is blocked.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

internal class BlockDialogDismissListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
