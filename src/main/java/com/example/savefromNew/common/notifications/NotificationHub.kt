/*
 * Sets up the app's three notification channels, builds the download notifications and supplies
 * the PendingIntent flags that other notification code reuses. The constructor creates the
 * channels, so they exist once any hub has been built. All download notifications come from one
 * private builder on the downloads channel and share DOWNLOADS_NOTIFICATION_ID, so the progress
 * and complete calls replace whatever download notification is showing. Reminders and pushes build
 * their own notifications but use the hub's context and notification manager.
 */
package com.example.savefromNew.common.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.example.savefromNew.R
import com.google.android.exoplayer2.ExoPlayer

class NotificationHub(
    val context: Context,
    val notificationManager: NotificationManagerCompat,
    val exoPlayer: ExoPlayer,
) {

    var notification: Notification? = null

    init {
        // Channels exist only from API 26; older versions skip this block, and NotificationCompat
        // ignores the channel ids given to its builders there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance shows download updates without sound, while the remind and news
            // channels use high importance.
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
            // Creating a channel whose id already exists does not reset the importance the user
            // chose for it, so a second hub leaves existing settings alone.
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

    /** The ongoing notification of the running download; the service shows it in the foreground. */
    fun createNotificationDownloads(text: String): Notification =
        downloadsBuilder(text).setOngoing(true).setProgress(100, 0, true).build()

    /** Replaces the download notification with its progress. */
    fun createNotificationProgress(text: String, percent: Int): Notification =
        downloadsBuilder(text).setOngoing(true).setProgress(100, percent, false).build()
            .also { notificationManager.notify(DOWNLOADS_NOTIFICATION_ID, it) }

    /** Replaces the download notification with a finished one, which stays after the service leaves the foreground. */
    fun createNotificationComplete(text: String): Notification =
        downloadsBuilder(text).setAutoCancel(true).build()
            .also { notificationManager.notify(DOWNLOADS_NOTIFICATION_ID, it) }

    /**
     * Each call returns a new builder, so the complete notification carries no progress bar or
     * ongoing flag from earlier ones; setOnlyAlertOnce stops repeated percent updates on the same
     * id from alerting again.
     */
    private fun downloadsBuilder(text: String) =
        NotificationCompat.Builder(context, "channel_id_downloads")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentText(text)
            .setOnlyAlertOnce(true)

    companion object {
        val flagsHelper = PendingIntentFlags()
        // Both getters run the SDK check again on each read and give the same value as
        // pendingIntentFlags().
        val flags get() = flagsHelper.pendingIntentFlags()
        val FLAGS get() = flags
        /** The id DownloadsService starts its foreground notification with. */
        const val DOWNLOADS_NOTIFICATION_ID = 2355
    }

    class PendingIntentFlags {
        /**
         * FLAG_IMMUTABLE exists only from API 23, so older versions get FLAG_UPDATE_CURRENT alone;
         * from API 31 a PendingIntent must state its mutability, which the immutable flag does.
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
