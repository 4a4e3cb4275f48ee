/*
 * Broadcast receiver that, for a matching refresh broadcast, switches to the UI thread and, when
 * online, clears the fragment's readNotification flag and asks its view model to refetch progress.
 */
package com.wellevo.ui.progress

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.wellevo.utils.CommonUtils

class RegisterReceiver(private val fragment: ProgressFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        // The match is on a string extra, not the intent's action; the fragment must still be
        // attached, or the activity access throws.
        if (intent.getStringExtra("BROADCAST_ACTION") == "ACTION_REFRESH_CHAT") {

            fragment.activity!!.runOnUiThread {
                try {
                    if (CommonUtils.isInternetOn(fragment.activity!!)) {
                        fragment.readNotification = false
                        fragment.mProgressViewModel.callToGetProgressApi()
                    }
                } catch (ex: Exception) {
                }
            }
        }
    }

}
