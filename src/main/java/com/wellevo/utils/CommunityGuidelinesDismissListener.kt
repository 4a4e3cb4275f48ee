/*
 * Closes the community guidelines dialog when the attached view is clicked, and no listener is
 * told.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

internal class CommunityGuidelinesDismissListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
