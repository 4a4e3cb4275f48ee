/*
 * Click handler that only dismisses slidDialog, with no callback.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

internal class PickImageDialogDismissListener(var slidDialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        slidDialog.dismiss()
    }

}
