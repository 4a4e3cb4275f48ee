/*
 * Click handler that dismisses slidDialog, then calls onPickImagefromcamera on the EvenListener.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

internal class PickImageDialogCameraListener(var slidDialog: Dialog, var listener: EvenListener) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        slidDialog.dismiss()
        listener.onPickImagefromcamera()
    }

}
