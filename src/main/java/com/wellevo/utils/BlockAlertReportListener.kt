/*
 * On click, passes a report-user request to the listener, then dismisses the alert dialog that
 * offered it.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

internal class BlockAlertReportListener(
    private val listener: EvenListener,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        listener.onReportUser()
        dialog.dismiss()
    }
}
