/*
 * Maps the checked radio button to a pod type string and writes it into the Ref, where a confirm
 * handler holding the same Ref reads it.
 */
package com.wellevo.utils

import android.content.Context
import android.widget.RadioGroup

import com.wellevo.R

import kotlin.jvm.internal.Ref

internal class PodSystemDialogCheckedChangeListener(var podType: Ref.ObjectRef<String>, var mcontext: Context) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Only rbPrefilled yields prefilled; any other id, including -1 when the group is cleared,
        // yields refilled.
        podType.element = if (R.id.rbPrefilled == checkedId) {
            mcontext.getString(R.string.prefilled)
        } else mcontext.getString(
            R.string.refilled
        )
    }

}
