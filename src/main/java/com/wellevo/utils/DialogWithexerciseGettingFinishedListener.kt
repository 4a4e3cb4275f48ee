/*
 * Click handler that dismisses the dialog, then reports the click through onsuccessEvent on the
 * EvenListener.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

internal class DialogWithexerciseGettingFinishedListener(var dialog: Dialog, var listener: EvenListener) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        listener.onsuccessEvent()
    }
}
