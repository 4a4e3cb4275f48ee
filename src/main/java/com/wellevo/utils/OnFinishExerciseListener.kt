/*
 * Click handler that dismisses the dialog, then calls ondeleteAccount on the EvenListener and no
 * other callback.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

internal class OnFinishExerciseListener(var dialog: Dialog,
                                        var listener: EvenListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        listener.ondeleteAccount()
    }

}
