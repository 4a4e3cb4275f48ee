package com.wellevo.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registered for connectivity changes; tells the current listener whether the device is online.
 */
class NetworkListener : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        connectivityReceiverListener?.onNetworkConnectionChanged(CommonUtils.isInternetOn(context))
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    companion object {
        /** The screen to tell; the last one to set itself here gets the changes. */
        var connectivityReceiverListener: ConnectivityReceiverListener? = null
    }
}
