/*
 * Dismisses the craving resistance dialog on click and tells no listener about it.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

internal class CravingResistanceDismissListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
