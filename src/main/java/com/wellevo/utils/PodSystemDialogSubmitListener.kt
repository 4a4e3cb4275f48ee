/*
 * Same flow as PodSystemDialogConfirmListener: dismisses the dialog, then hands the current
 * podType.element to onPodtype on the EvenListener.
 */
package com.wellevo.utils

import android.app.Dialog
import android.view.View

import kotlin.jvm.internal.Ref

internal class PodSystemDialogSubmitListener(
    var dialog: Dialog,
    var listener: EvenListener, var podType: Ref.ObjectRef<String>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        listener.onPodtype(podType.element)
    }

}
