/*
 * Turns incoming Firebase Cloud Messaging data messages that carry a "message" field into system
 * notifications. onMessageReceived unescapes the text and passes it to showNotification. That
 * method first sends a chat-refresh broadcast, then picks a target Intent from the message's type
 * field. For several types the choice depends on isApplicationSentToBackground. It then wraps the
 * Intent in a one-shot PendingIntent, lets createChannel register the channel, and posts the
 * notification. Block and unblock messages also write a preference flag, and background branches
 * set the shared AppConstants.CHECK_NOTIFICATION flag. The notificationManager field is only set
 * inside showNotification, just before createChannel uses it.
 */
package com.wellevo.fcm

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.ui.communitydetail.CommunityDetailActivity
import com.wellevo.ui.communitydetailcomment.DetailCommentActivity
import com.wellevo.ui.drawer.DrawerActivity
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ServerParsingConstants

import org.apache.commons.lang3.StringEscapeUtils

/**
 * The messaging library creates this service and calls onMessageReceived and onNewToken on it, so
 * nothing here needs to be started by the app.
 */
class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * The same value names the channel in createChannel and is passed to every
     * NotificationCompat.Builder, so notifications are posted to the channel that was just
     * registered.
     */
    private var CHANNEL_ID = "WelleVo"
    /**
     * Assigned again on every showNotification call, and read before that call it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var notificationManager: NotificationManager

    /**
     * Returns true when the top activity of the most recent task belongs to another package, or
     * when this app's process is not the foreground process.
     * An empty task list alone does not mark background, and a null top activity throws at the !!.
     */
    fun isApplicationSentToBackground(): Boolean {
        var isInBackground = false
        val am = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Asks for at most one task, so only the most recent one is compared with this package.
        val taskInfo = am.getRunningTasks(1)
        if (!taskInfo.isEmpty()) {
            val componentInfo = taskInfo[0].topActivity
            if (componentInfo!!.packageName != applicationContext.packageName) {
                isInBackground = true
            }
        }
        // getMyMemoryState fills this object with the state of the calling process. Any importance
        // other than IMPORTANCE_FOREGROUND, for example a visible but not foreground process,
        // counts as background.
        val processInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(processInfo)
        if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            isInBackground = true
        }
        // Either check alone sets true, and the result is false only when neither check fired.
        return isInBackground
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Logs the whole data map at error level for every incoming message.
        Log.e("message", "onMessageReceived: ${remoteMessage.data}")
        // A message with no "message" key posts no notification. The block re-reads the same key,
        // and unescapeJava turns an escape such as a backslash followed by n into a real line
        // break before display.
        remoteMessage.data["message"]?.let {
            showNotification(
                remoteMessage,
                StringEscapeUtils.unescapeJava(remoteMessage.data["message"])
            )
        }
    }

    override fun onNewToken(s: String) {
        // Only the fact of a refresh is logged, not the token, and nothing here stores the token
        // before handing it to the superclass.
        Log.d(ContentValues.TAG, "Refreshed token")
        super.onNewToken(s)
    }


    private fun showNotification(remoteMessage: RemoteMessage, message: String?) {
        // The refresh broadcast goes out for every message with text, whatever its type and before
        // any Intent is chosen. Any exception is swallowed so the notification is still posted.
        try {
            val intent_broadcast = Intent("ACTION_REFRESH_CHAT.intent.MAIN")
            intent_broadcast.putExtra("BROADCAST_ACTION", "ACTION_REFRESH_CHAT")
            sendBroadcast(intent_broadcast)
        } catch (e: Exception) {
        }


        // A val assigned exactly once in each branch. A missing type key makes the lookup return
        // null, which equals no non-null constant, so such a message reaches the final else.
        val intent: Intent
        // Block and unblock write IS_REPORT (false for block, true for unblock) and use an Intent
        // with no component, so their notifications carry no activity to open.
        if (remoteMessage.data[AppConstants.TYPE] == AppConstants.USER_BLOCK) {
            AppPreference.addBoolean(PreferenceKeys.IS_REPORT, false)
            intent = Intent()
        } else if (remoteMessage.data[AppConstants.TYPE] == AppConstants.USER_UNBLOCK) {
            AppPreference.addBoolean(PreferenceKeys.IS_REPORT, true)
            intent = Intent()
        } else if (remoteMessage.data[AppConstants.TYPE] == AppConstants.TROPHY) {
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service
            // rather than from an activity context.
            intent = Intent(applicationContext, DrawerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(AppConstants.NOTIFICATION_INTENT, AppConstants.TROTIES_NOTIFICATION)
        } else if (remoteMessage.data[AppConstants.TYPE] == AppConstants.CUSTOM_NOTIFICATION) {
            // Same target as the trophy branch, told apart only by the NOTIFICATION_INTENT extra.
            intent = Intent(this, DrawerActivity::class.java)
            intent.putExtra(AppConstants.NOTIFICATION_INTENT, AppConstants.CUSTOM_NOTIFICATION)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        } else if (remoteMessage.data[AppConstants.TYPE] == AppConstants.COMMENT) {
            // In the background case the app opens through DrawerActivity with CHECK_NOTIFICATION
            // set. In the foreground case it opens CommunityDetailActivity directly, and both
            // paths carry the same POST_ID and extra.
            if (isApplicationSentToBackground()) {
                // A shared static flag that is only ever set to true in this class. Every
                // background branch below sets it the same way.
                AppConstants.CHECK_NOTIFICATION = true
                intent = Intent(applicationContext, DrawerActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(ServerParsingConstants.POST_ID, remoteMessage.data[ServerParsingConstants.POST_ID])
                intent.putExtra(AppConstants.NOTIFICATION_INTENT, AppConstants.COMMENT_NOTIFICATION)
            } else {
                intent = Intent(applicationContext, CommunityDetailActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(ServerParsingConstants.POST_ID, remoteMessage.data[ServerParsingConstants.POST_ID])
                intent.putExtra(AppConstants.NOTIFICATION_INTENT, AppConstants.COMMENT_NOTIFICATION)
            }
        } else if (remoteMessage.data[AppConstants.TYPE] == AppConstants.REPLY) {
            // Both targets get the same five values. The data's POST_ID is stored under
            // COMMENT_POST_ID and USER_ID under POST_USER_ID, so a receiver must read those
            // renamed keys.
            if (isApplicationSentToBackground()) {
                AppConstants.CHECK_NOTIFICATION = true
                intent = Intent(applicationContext, DrawerActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(ServerParsingConstants.COMMENT_ID, remoteMessage.data[ServerParsingConstants.COMMENT_ID])
                intent.putExtra(ServerParsingConstants.COMMENT_POST_ID, remoteMessage.data[ServerParsingConstants.POST_ID])
                // Counts are passed on as the raw strings from the data map and are not parsed
                // here.
                intent.putExtra(ServerParsingConstants.TOTAL_POST_COMMENT_COUNT, remoteMessage.data[ServerParsingConstants.TOTAL_POST_COMMENT_COUNT])
                intent.putExtra(ServerParsingConstants.TOTAL_ALL_POST_COMMENT_COUNT, remoteMessage.data[ServerParsingConstants.TOTAL_ALL_POST_COMMENT_COUNT])
                intent.putExtra(ServerParsingConstants.POST_USER_ID, remoteMessage.data[ServerParsingConstants.USER_ID])
                intent.putExtra(AppConstants.NOTIFICATION_INTENT, AppConstants.REPLIES_NOTIFICATION)
            } else {
                intent = Intent(applicationContext, DetailCommentActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(ServerParsingConstants.COMMENT_ID, remoteMessage.data[ServerParsingConstants.COMMENT_ID])
                intent.putExtra(ServerParsingConstants.COMMENT_POST_ID, remoteMessage.data[ServerParsingConstants.POST_ID])
                intent.putExtra(ServerParsingConstants.TOTAL_POST_COMMENT_COUNT, remoteMessage.data[ServerParsingConstants.TOTAL_POST_COMMENT_COUNT])
                intent.putExtra(ServerParsingConstants.TOTAL_ALL_POST_COMMENT_COUNT, remoteMessage.data[ServerParsingConstants.TOTAL_ALL_POST_COMMENT_COUNT])
                intent.putExtra(ServerParsingConstants.POST_USER_ID, remoteMessage.data[ServerParsingConstants.USER_ID])
                intent.putExtra(AppConstants.NOTIFICATION_INTENT, AppConstants.REPLIES_NOTIFICATION)
            }
        } else if (remoteMessage.data[AppConstants.TYPE] == AppConstants.REPLY_LIKE) {
            // Handled exactly like REPLY, including the REPLIES_NOTIFICATION marker, so the
            // receiving screens cannot tell the two types apart.
            if (isApplicationSentToBackground()) {
                AppConstants.CHECK_NOTIFICATION = true
                intent = Intent(applicationContext, DrawerActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(ServerParsingConstants.COMMENT_ID, remoteMessage.data[ServerParsingConstants.COMMENT_ID])
                intent.putExtra(ServerParsingConstants.COMMENT_POST_ID, remoteMessage.data[ServerParsingConstants.POST_ID])
                intent.putExtra(ServerParsingConstants.TOTAL_POST_COMMENT_COUNT, remoteMessage.data[ServerParsingConstants.TOTAL_POST_COMMENT_COUNT])
                intent.putExtra(ServerParsingConstants.TOTAL_ALL_POST_COMMENT_COUNT, remoteMessage.data[ServerParsingConstants.TOTAL_ALL_POST_COMMENT_COUNT])
                intent.putExtra(ServerParsingConstants.POST_USER_ID, remoteMessage.data[ServerParsingConstants.USER_ID])
                intent.putExtra(AppConstants.NOTIFICATION_INTENT, AppConstants.REPLIES_NOTIFICATION)
            } else {
                intent = Intent(applicationContext, DetailCommentActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(ServerParsingConstants.COMMENT_ID, remoteMessage.data[ServerParsingConstants.COMMENT_ID])
                intent.putExtra(ServerParsingConstants.COMMENT_POST_ID, remoteMessage.data[ServerParsingConstants.POST_ID])
                intent.putExtra(ServerParsingConstants.TOTAL_POST_COMMENT_COUNT, remoteMessage.data[ServerParsingConstants.TOTAL_POST_COMMENT_COUNT])
                intent.putExtra(ServerParsingConstants.TOTAL_ALL_POST_COMMENT_COUNT, remoteMessage.data[ServerParsingConstants.TOTAL_ALL_POST_COMMENT_COUNT])
                intent.putExtra(ServerParsingConstants.POST_USER_ID, remoteMessage.data[ServerParsingConstants.USER_ID])
                intent.putExtra(AppConstants.NOTIFICATION_INTENT, AppConstants.REPLIES_NOTIFICATION)
            }
        } else if (remoteMessage.data[AppConstants.TYPE] == AppConstants.COMMENT_LIKE) {
            // Handled exactly like COMMENT, with COMMENT_NOTIFICATION as the marker.
            if (isApplicationSentToBackground()) {
                AppConstants.CHECK_NOTIFICATION = true
                intent = Intent(applicationContext, DrawerActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(ServerParsingConstants.POST_ID, remoteMessage.data[ServerParsingConstants.POST_ID])
                intent.putExtra(AppConstants.NOTIFICATION_INTENT, AppConstants.COMMENT_NOTIFICATION)
            } else {
                intent = Intent(applicationContext, CommunityDetailActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(ServerParsingConstants.POST_ID, remoteMessage.data[ServerParsingConstants.POST_ID])
                intent.putExtra(AppConstants.NOTIFICATION_INTENT, AppConstants.COMMENT_NOTIFICATION)
            }
        } else if (remoteMessage.data[AppConstants.TYPE] == AppConstants.POST_LIKE) {
            // Also mirrors COMMENT, so a post like opens the post detail with COMMENT_NOTIFICATION
            // as the marker.
            if (isApplicationSentToBackground()) {
                AppConstants.CHECK_NOTIFICATION = true
                intent = Intent(applicationContext, DrawerActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(ServerParsingConstants.POST_ID, remoteMessage.data[ServerParsingConstants.POST_ID])
                intent.putExtra(AppConstants.NOTIFICATION_INTENT, AppConstants.COMMENT_NOTIFICATION)
            } else {
                intent = Intent(applicationContext, CommunityDetailActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(ServerParsingConstants.POST_ID, remoteMessage.data[ServerParsingConstants.POST_ID])
                intent.putExtra(AppConstants.NOTIFICATION_INTENT, AppConstants.COMMENT_NOTIFICATION)
            }
        } else {
            // Any unrecognised type opens DrawerActivity with no extras.
            intent = Intent(this, DrawerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        // The request code comes from the current time, so each notification gets its own pending
        // intent. FLAG_ONE_SHOT lets the pending intent fire only once.
        val pendingIntent = PendingIntent.getActivity(
            this, System.currentTimeMillis().toInt(),
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_ONE_SHOT
        )

        // Fetched again on every message and kept in the field that createChannel receives.
        notificationManager =
            (getSystemService(
                Context.NOTIFICATION_SERVICE
            )
                    as NotificationManager)
        createChannel(notificationManager)
        // toInt keeps only the low 32 bits of the millisecond clock, so ids can be negative and
        // wrap around. Two messages handled in the same millisecond share an id, and the second
        // replaces the first.
        val notificationId = System.currentTimeMillis().toInt()
        val defaultSoundUri = RingtoneManager
            .getDefaultUri(
                RingtoneManager
                    .TYPE_NOTIFICATION
            )
        // A message without a title key throws NullPointerException at the !!. An empty title is
        // replaced by the fixed text "hurrah!".
        if (remoteMessage.data[ServerParsingConstants.TITLE]!! == "") {
            val notificationBuilder =
                NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("hurrah!")
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)
            notificationManager.notify(notificationId, notificationBuilder.build())
        } else {
            val notificationBuilder =
                NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(StringEscapeUtils.unescapeJava(remoteMessage.data[ServerParsingConstants.TITLE]))
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)
            notificationManager.notify(notificationId, notificationBuilder.build())
        }
    }

    /**
     * Runs on every message. Registering an id that already exists does not create a second
     * channel.
     */
    private fun createChannel(notificationManager: NotificationManager) {
        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel name comes from resources and is what the user sees in the system
            // notification settings.
            val channelName = resources.getString(R.string.notification_channel)
            // IMPORTANCE_HIGH lets notifications on this channel make sound and pop up. Below
            // Android O no channel is made, and these light and vibration settings do not apply.
            val notificationChannel = NotificationChannel(
                CHANNEL_ID, channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

}
