/*
 * On click, requests dismissal of the dialog and then calls the listener's omManageQuestion.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

internal class ManageQuestionListener(
    private val dialog: Dialog,
    private val listener: EvenListener
) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
        listener.omManageQuestion()
    }
}
