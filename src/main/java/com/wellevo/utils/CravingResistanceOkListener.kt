/*
 * Acknowledges the craving resistance popup: it stores RECORDED_CRAVINGS_POPUP as true, closes the
 * dialog, then calls the listener's onCravingRegistance.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys

internal class CravingResistanceOkListener(
    private val dialog: Dialog,
    private val listener: EvenListener
) : View.OnClickListener {

    override fun onClick(view: View) {
        AppPreference.addBoolean(PreferenceKeys.RECORDED_CRAVINGS_POPUP, true)
        dialog.dismiss()
        listener.onCravingRegistance()
    }
}
