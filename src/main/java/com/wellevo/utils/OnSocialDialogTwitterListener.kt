/*
 * Click handler that dismisses the dialog first and then calls onShareTwitter on the EvenListener.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

internal class OnSocialDialogTwitterListener(var dialog: Dialog, var listener: EvenListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        listener.onShareTwitter()
    }

}
