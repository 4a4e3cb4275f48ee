/*
 * Posts one notification for each start request whose intent carries a "title" extra, and does
 * nothing else for requests without one. The extras are copied into the service's fields, and an
 * intent to DrawerActivity is wrapped in a PendingIntent that becomes the notification's tap
 * action. The default notification ringtone is played directly, and the post goes to a channel on
 * Android O and later or to a plain builder before that. The service never stops itself and asks
 * not to be recreated after being killed.
 */
package com.jv.backgroundservicedemo

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder
import com.wellevo.R
import com.wellevo.ui.drawer.DrawerActivity
import com.wellevo.utils.AppConstants

class NotificationService : Service() {
    var context: Context? = null
    var title: String? = null
    var message: String? = null
    var index: String? = null

    companion object {
        const val CHANNEL_ID = "my.app.CHANNEL_ID"
    }


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        context = this
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only a non-null "title" extra triggers a notification. Any other start request falls
        // straight through to the return.
        if (intent?.getStringExtra("title") != null) {
            title = intent.getStringExtra("title")
            message = intent.getStringExtra("messsage")
            index = intent?.getStringExtra("index")
            val intent = Intent(this, DrawerActivity::class.java)
            intent.putExtra("index", index)
            intent.putExtra("fragment_name", AppConstants.FRAGMENT_NAME)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // If DrawerActivity is already in the task, the activities above it are cleared and
            // that instance gets the intent through onNewIntent instead of a new one being
            // created.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Request code 0 plus FLAG_UPDATE_CURRENT means every post reuses one PendingIntent
            // and overwrites its extras. Earlier notifications therefore open with the latest
            // index.
            val resultPendingIntent = PendingIntent.getActivity(
                context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val ringtone = RingtoneManager.getRingtone(applicationContext, defaultSoundUri)
            // This sound comes from the ringtone itself, separate from any sound the notification
            // or channel might add.
            ringtone.play()
            // The ID is drawn from 0 to 4 inclusive, so there are five values. Posting with an ID
            // that is still shown replaces that notification.
            var notificationId = (0..4).random()
            val manager = context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val builder: Notification.Builder
            // From O on, NotificationUtils creates the CHANNEL_ID channel before the post.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationUtils(this)
                builder = Notification.Builder(context, CHANNEL_ID)
            } else {
                builder = Notification.Builder(context)
            }
            builder.setContentIntent(resultPendingIntent)
            builder.setSmallIcon(R.mipmap.ic_logo)
            builder.setLargeIcon(BitmapFactory.decodeResource(context!!.resources, R.mipmap.ic_logo_inner))
            builder.setAutoCancel(true)
            builder.setContentTitle(title)
            builder.setContentText(message)
            val notification = builder.build()
            manager.notify(notificationId, notification)
        }
        // Once killed, the service is only restarted when a new start intent arrives.
        return START_NOT_STICKY
    }
}
