/*
 * Handles a click on the continue option of the guest prompt: it restyles both option views so
 * this one looks selected, then after a short delay reports the choice to the listener and closes
 * the dialog.
 */
package com.wellevo.utils

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.wellevo.R

internal class AskingGuestUserNoListener(
    private val noContinueTXT: TextView,
    private val mcontext: Context,
    private val yesSignInTXT: TextView,
    private val listener: EvenListener,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        noContinueTXT.setTextColor(ContextCompat.getColor(mcontext, R.color.white))
        noContinueTXT.background = mcontext.resources.getDrawable(R.drawable.ractangle_orange_red_background)
        yesSignInTXT.setTextColor(ContextCompat.getColor(mcontext, R.color.orange_red))
        yesSignInTXT.background = mcontext.resources.getDrawable(R.drawable.bg_unselected_prefilled)
        // The Handler posts to the clicking thread's looper, and the 400 ms delay keeps the new
        // highlight visible before the dialog closes; the value passed is AppConstants.YES.
        Handler().postDelayed({
            listener.onGuestYesOrNo(AppConstants.YES)
            dialog.dismiss()
        }, 400)

    }
}
