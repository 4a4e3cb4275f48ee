/*
 * Confirm handler that dismisses the dialog before calling ondeleteAccount, so the dialog is
 * already closed when that callback runs.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

internal class OnDeactivateAccountListener(var dialog: Dialog,
                                           var listener: EvenListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        listener.ondeleteAccount()
    }

}
