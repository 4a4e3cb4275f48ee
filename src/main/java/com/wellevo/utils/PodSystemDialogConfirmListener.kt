/*
 * Dismisses the dialog, then passes the current podType.element to onPodtype, so the value sent is
 * whatever a selection handler last wrote.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

import kotlin.jvm.internal.Ref

internal class PodSystemDialogConfirmListener(
    var dialog: Dialog,
    var listener: EvenListener, var podType: Ref.ObjectRef<String>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        listener.onPodtype(podType.element)
    }

}
