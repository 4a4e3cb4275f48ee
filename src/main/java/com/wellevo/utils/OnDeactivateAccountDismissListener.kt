/*
 * Click handler that only dismisses the given dialog, with no callback.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

internal class OnDeactivateAccountDismissListener(var dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
