/*
 * Turns a broadcast into a posted notification: the title and target-screen extras are read from
 * the intent, then NotificationHelper builds a notification on its first channel whose tap carries
 * that target to DrawerActivity.
 */
package com.wellevo.ui.custom_notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.wellevo.utils.AppConstants

class AlertReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        var notificationActivity = ""
        var notificationTitle = ""
        try {
            notificationTitle = "${intent!!.extras!!.getString("title")}"
            println("title$notificationTitle")
            notificationActivity = "${intent.extras!!.getString(AppConstants.NOTIFICATION_INTENT)}"
            println("activity$notificationActivity")
        } catch (e: Exception) {
            // missing extras keep the values read so far
        }
        // The millisecond clock truncated to Int gives each alert its own ID, so alerts posted at
        // different milliseconds do not replace each other.
        val notificationID: Int = System.currentTimeMillis().toInt()

        val notificationHelper = NotificationHelper(context!!)
        val notificationBuilder =
            notificationHelper.getChannelNotification(
                notificationTitle,
                notificationActivity
            )
        notificationHelper.manager.notify(notificationID, notificationBuilder.build())
    }
}
