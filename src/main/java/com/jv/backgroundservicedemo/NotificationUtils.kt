package com.jv.backgroundservicedemo

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color

/**
 * Constructing this registers the channel. NotificationChannel exists only from O on, so construct
 * it only there, and before notifications are posted.
 */
class NotificationUtils(base: Context) : ContextWrapper(base) {

    val nManager: NotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    companion object {
        const val CHANNEL_ID = "my.app.CHANNEL_ID"

        const val CHANNEL_NAME = "my.app.Notification"
    }


    private fun createChannels() {

        // create android channel
        val androidChannel =
            NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
        // Sets whether notifications posted to this channel should display notification lights
        androidChannel.enableLights(true)
        // Sets whether notification posted to this channel should vibrate.
        androidChannel.enableVibration(true)
        // Sets the notification light color for notifications posted to this
        // channel, if the device supports this feature.
        androidChannel.lightColor = Color.GREEN
        // Sets whether notifications posted to this channel appear on the lockscreen or not
        androidChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        // Re-registering an existing id keeps the user's changed settings, so repeated
        // construction keeps one channel.
        nManager.createNotificationChannel(androidChannel)

    }


    init {
        createChannels()
    }
}
