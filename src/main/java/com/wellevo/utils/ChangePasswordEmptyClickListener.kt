/*
 * A single shared click handler that does nothing, so clicks on its view have no effect.
 */
package com.wellevo.utils

import android.view.View

internal object ChangePasswordEmptyClickListener : View.OnClickListener {

    override fun onClick(view: View) {}
}
