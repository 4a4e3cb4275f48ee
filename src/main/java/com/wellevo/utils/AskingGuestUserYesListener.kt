/*
 * Handles a click on the sign-in option of the guest prompt: it swaps the colours and backgrounds
 * of the two option views so this one appears selected, then reports AppConstants.NO and dismisses
 * the dialog.
 */
package com.wellevo.utils

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.wellevo.R

internal class AskingGuestUserYesListener(
    private val yesSignInTXT: TextView,
    private val mcontext: Context,
    private val noContinueTXT: TextView,
    private val listener: EvenListener,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        yesSignInTXT.setTextColor(ContextCompat.getColor(mcontext, R.color.white))
        yesSignInTXT.background = mcontext.resources.getDrawable(R.drawable.ractangle_orange_red_background)
        noContinueTXT.setTextColor(ContextCompat.getColor(mcontext, R.color.orange_red))
        noContinueTXT.background = mcontext.resources.getDrawable(R.drawable.bg_unselected_prefilled)
        // There is no delay here, and the listener runs before dismiss while the dialog is still
        // showing.
        listener.onGuestYesOrNo(AppConstants.NO)
        dialog.dismiss()
    }
}
