/*
 * Confirms the block dialog by calling the listener's onYes before dismissing, so the handler runs
 * while the dialog is still showing.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

internal class BlockDialogYesListener(
    private val listener: EvenListener,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        listener.onYes()
        dialog.dismiss()
    }
}
