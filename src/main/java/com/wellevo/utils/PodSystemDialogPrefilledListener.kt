/*
 * Selection handler for the prefilled option that restyles the three option TextViews so only
 * prefilled looks chosen, then records the choice in the shared Ref.
 */
package com.wellevo.utils

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.wellevo.R

import kotlin.jvm.internal.Ref

internal class PodSystemDialogPrefilledListener(
    var prefilledTXT: TextView,
    var mcontext: Context,
    var refillableTXT: TextView,
    var disposablesTXT: TextView, var podType: Ref.ObjectRef<String>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Prefilled gets white text on the orange-red rectangle, while refillable and disposables
        // are reset to orange-red text on the unselected background, whatever was picked before.
        prefilledTXT.setTextColor(ContextCompat.getColor(mcontext, R.color.white))
        prefilledTXT.background = mcontext.resources.getDrawable(R.drawable.ractangle_orange_red_background)
        refillableTXT.setTextColor(ContextCompat.getColor(mcontext, R.color.orange_red))
        refillableTXT.background = mcontext.resources.getDrawable(R.drawable.bg_unselected_prefilled)
        disposablesTXT.setTextColor(ContextCompat.getColor(mcontext, R.color.orange_red))
        disposablesTXT.background = mcontext.resources.getDrawable(R.drawable.bg_unselected_prefilled)
        // Same string as the rbPrefilled branch of PodSystemDialogCheckedChangeListener, so both
        // paths store one value for this option.
        podType.element =
            mcontext.getString(R.string.prefilled)
    }

}
