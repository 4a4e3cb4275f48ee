/*
 * Click handler that calls onShareCommunity on the EvenListener first and only then dismisses the
 * dialog.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

internal class DialogShareCommunityClickListener(var listener: EvenListener,
                                                 var dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.onShareCommunity()
        dialog.dismiss()
    }
}
