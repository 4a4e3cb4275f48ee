/*
 * Builds a centred progress dialog that shows a message and can optionally be cancelled, through
 * the companion's show factory, which returns the dialog without displaying it.
 */
package com.wellevo.utils

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.wellevo.R

class CustomProgressDialog(context: Context, theme: Int) : Dialog(context, theme) {

    companion object {
        /**
         * cancelable controls both back-button cancellation and dismissal by touching outside the
         * dialog.
         */
        fun show(
            context: Context, cancelable: Boolean,
            message: String,
        ): CustomProgressDialog {
            val dialog = CustomProgressDialog(context, R.style.CustomProgressDialog)
            dialog.setTitle("")
            dialog.setContentView(R.layout.custom_progress_dialog)
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(cancelable)
            // This lookup only finds the view after setContentView has inflated the layout, so it
            // must follow that call.
            val txt = dialog.findViewById<View>(R.id.textOfLoader) as TextView
            txt.text = message
            dialog.window!!.attributes.gravity = Gravity.CENTER
            // The attributes are read, changed and assigned back so that the window applies the
            // new dim amount.
            val lp = dialog.window!!.attributes
            lp.dimAmount = 0.4f // this is the value which determines the opacity of background
            dialog.window!!.attributes = lp
            return dialog
        }
    }
}
