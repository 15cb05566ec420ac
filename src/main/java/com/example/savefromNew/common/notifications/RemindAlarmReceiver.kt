/*
 * Posts one reminder notification each time the broadcast arrives, with a text picked at random
 * from three string resources, and opens MainActivity when tapped.
 */
package com.example.savefromNew.common.notifications

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.example.savefromNew.R
import com.example.savefromNew.main.MainActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class RemindAlarmReceiver : BroadcastReceiver(), KoinComponent {
    override fun onReceive(context: Context, intent: Intent) {
        // The hub comes from Koin, and its context, not the receiver's, builds the strings, intent
        // and notification; if Koin constructs the hub here, its init creates the channels first.
        val notificationHub: NotificationHub = get()
        val items: List<String> =
            with(notificationHub.context) {
                listOf(
                    getString(R.string.notifications_download_and_watch),
                    getString(R.string.notifications_interesting_videos),
                    getString(R.string.notifications_listen_and_watch),
                )
            }
        val mainIntent: Intent = Intent(notificationHub.context, MainActivity::class.java)
        // Request code 1 with a MainActivity intent, together with FLAG_UPDATE_CURRENT, means each
        // later reminder reuses and updates the same PendingIntent.
        val mainPendingIntent =
            PendingIntent.getActivity(
                notificationHub.context,
                1,
                mainIntent,
                NotificationHub.flagsHelper.pendingIntentFlags(),
            )
        val notification: NotificationCompat.Builder =
            NotificationCompat.Builder(
                notificationHub.context,
                "channel_id_remind",
            ).apply {
                setContentText(
                    items.random(),
                )
                setSmallIcon(com.example.savefromNew.R.drawable.ic_notification)
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setContentIntent(mainPendingIntent)
                setAutoCancel(true)
            }
        // The notification id is fixed at 1, so a new reminder replaces one still showing instead
        // of stacking, and auto-cancel removes it once tapped.
        notificationHub.notificationManager.notify(1, notification.build())
    }
}
