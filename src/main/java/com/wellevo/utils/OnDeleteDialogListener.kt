/*
 * Click handler that dismisses the dialog, then calls ondeleteAccount on the EvenListener, as
 * OnDeactivateAccountListener does.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

internal class OnDeleteDialogListener(var dialog: Dialog,
                                      var listener: EvenListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        listener.ondeleteAccount()
    }

}
