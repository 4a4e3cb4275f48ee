/*
 * Click handler that dismisses the dialog before calling onMoveToSignIn on the EvenListener, so
 * the dialog closes first.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

internal class OnJoinCommunityProfileListener(var dialog: Dialog,
                                              var listener: EvenListener
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        listener.onMoveToSignIn()
    }

}
