/*
 * Wraps a Context to set up notification channels and build notifications that can be tapped. On
 * Android O and later, construction registers two channels through the manager.
 * getChannelNotification then returns a builder on the first channel whose content intent opens
 * DrawerActivity with the target screen as an extra. Callers such as AlertReceiver build it and
 * post it with manager.notify.
 */
package com.wellevo.ui.custom_notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.wellevo.R
import com.wellevo.ui.drawer.DrawerActivity
import com.wellevo.utils.AppConstants

class NotificationHelper(base: Context) : ContextWrapper(base) {
    var channel1ID: String? = "channel1ID"
    var channel1Name: String? = "Channel 1"
    var channel2ID: String? = "channel2ID"
    var channel2Name: String? = "Channel 2"
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this is assigned
     * before init calls createChannels, which reaches it through manager.
     */
    var nManager: NotificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannels()
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    fun createChannels() {

        // Registering a channel ID that already exists does not duplicate the channel, so a new
        // helper can be built for every alert.
        val androidChannel = NotificationChannel(
            channel1ID,
            channel1Name, NotificationManager.IMPORTANCE_DEFAULT
        )
        androidChannel.enableLights(true)

        androidChannel.enableVibration(true)
        androidChannel.lightColor = Color.GREEN
        androidChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

        manager.createNotificationChannel(androidChannel)

        val iosChannel =
            NotificationChannel(
                channel2ID,
                channel2Name, NotificationManager.IMPORTANCE_DEFAULT
            )
        iosChannel.enableLights(true)
        iosChannel.enableVibration(true)
        iosChannel.lightColor = Color.GREEN

        iosChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

        manager.createNotificationChannel(iosChannel)
    }

    val manager: NotificationManager
        get() {
            if (nManager == null) {
                nManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            return nManager
        }

    fun getChannelNotification(
        title: String, notificationActivity: String
    ): NotificationCompat.Builder {
        // The request code comes from the clock so that each PendingIntent is distinct.
        // FLAG_ONE_SHOT lets the intent fire only once, and setAutoCancel removes the notification
        // when it is tapped.
        return NotificationCompat.Builder(applicationContext, channel1ID!!)
            .setContentTitle(title)
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setContentIntent(
                PendingIntent.getActivity(
                    this,
                    System.currentTimeMillis().toInt(),
                    Intent(this, DrawerActivity::class.java).putExtra(
                        AppConstants.NOTIFICATION_INTENT, notificationActivity
                    ),
                    PendingIntent.FLAG_ONE_SHOT
                )
            )
            .setAutoCancel(true)
    }

}
