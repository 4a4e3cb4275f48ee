/*
 * On click, asks the listener to block the user and then dismisses the alert dialog.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

internal class BlockAlertBlockListener(
    private val listener: EvenListener,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        listener.onBlockUser()
        dialog.dismiss()
    }
}
