package com.example.savefromNew.common.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.google.android.exoplayer2.n

/**
 * Building the hub registers the three channels. Builders elsewhere find them only by these id
 * strings, so an id renamed here must be renamed there too.
 */
class NotificationHub(
    val context: Context,
    val notificationManager: NotificationManagerCompat,
    val exoPlayer: n,
) {

    var notification: Notification? = null

    init {
        // Channels exist only from Android O. On older devices the priority set on each builder is
        // used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Downloads use low importance so progress updates stay quiet. Reminders and news use
            // high importance. On a device that already has a channel, creating it again does not
            // change its importance.
            val downloadNotificationChannel: NotificationChannel =
                NotificationChannel(
                    "channel_id_downloads",
                    "Download notification",
                    NotificationManager.IMPORTANCE_LOW,
                )
            val remindNotificationChannel: NotificationChannel =
                NotificationChannel(
                    "channel_id_remind",
                    "Remind notification",
                    NotificationManager.IMPORTANCE_HIGH,
                )
            val newsNotificationChannel: NotificationChannel =
                NotificationChannel(
                    "channel_id_news",
                    "News notification",
                    NotificationManager.IMPORTANCE_HIGH,
                )
            notificationManager.createNotificationChannel(
                downloadNotificationChannel,
            )
            notificationManager.createNotificationChannel(
                remindNotificationChannel,
            )
            notificationManager.createNotificationChannel(
                newsNotificationChannel,
            )
        }
    }

    companion object {
        val flagsHelper = PendingIntentFlags()
    }

    class PendingIntentFlags {
        /**
         * FLAG_IMMUTABLE exists only from API 23, so older devices get FLAG_UPDATE_CURRENT alone.
         */
        fun pendingIntentFlags() =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
            }
    }
}
