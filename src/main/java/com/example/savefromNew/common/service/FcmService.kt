/*
 * Turns incoming Firebase messages into notifications on the news channel and picks the tap action
 * from the push_id data field. With push_id "0" the tap opens SplashActivity carrying every data
 * entry as a string extra; with "1" it opens the url data field with ACTION_VIEW. Any other or
 * absent push_id posts nothing. Both cases take title and body from the message's notification
 * part and post under the same fixed id.
 */
package com.example.savefromNew.common.service

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.example.savefromNew.common.notifications.NotificationHub
import com.example.savefromNew.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.getKoin

class FcmService : FirebaseMessagingService() { //Firebase cloud messaging

    /**
     * Resolved lazily, so Koin is first asked for the hub when a message arrives, and its context
     * and manager then serve all notification work.
     */
    private val notificationHub: NotificationHub by lazy {
        getKoin().get()
    }

    override fun onMessageReceived(message: RemoteMessage) {

        when (message.data["push_id"]) {
            "0" -> {

                // A data-only message has no notification part, so title and body are then empty
                // strings.
                val title: String = message.notification?.title ?: ""
                val body: String = message.notification?.body ?: ""

                val mainIntent = Intent(notificationHub.context, SplashActivity::class.java)

                // Copies every data pair, push_id included, into the extras, so SplashActivity
                // receives the whole payload as strings.
                val bundle: Bundle = Bundle().apply {
                    for ((k, v) in message.data) {
                        putString(k, v)
                    }
                }

                mainIntent.putExtras(bundle)

                // Request code 1 with FLAG_UPDATE_CURRENT makes a later push of this kind update
                // the same PendingIntent, replacing its extras with the newest message's data.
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
                        "channel_id_news",
                    )
                        .apply {
                            setContentTitle(title)
                            setContentText(body)
                            setSmallIcon(com.example.savefromNew.R.drawable.ic_notification)
                            setPriority(NotificationCompat.PRIORITY_HIGH)
                            setContentIntent(mainPendingIntent)
                            setAutoCancel(true)
                        }
                // Id 2 is shared by both push kinds, so a newer push replaces the one shown; it is
                // distinct from the reminder id 1 and the download id.
                notificationHub.notificationManager.notify(
                    2,
                    notification.build(),
                )
            }
            "1" -> {

                val title: String = message.notification?.title ?: ""
                val body: String = message.notification?.body ?: ""

                val mainIntent = Intent(Intent.ACTION_VIEW, Uri.parse(message.data["url"] ?: ""))

                // Shares request code 1 with the push_id "0" case, but its intent differs in
                // action and target, so neither updates the other's PendingIntent.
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
                        "channel_id_news",
                    )
                        .apply {
                            setContentTitle(title)
                            setContentText(body)
                            setSmallIcon(com.example.savefromNew.R.drawable.ic_notification)
                            setPriority(NotificationCompat.PRIORITY_HIGH)
                            setContentIntent(mainPendingIntent)
                            setAutoCancel(true)
                        }
                notificationHub.notificationManager.notify(
                    2,
                    notification.build(),
                )
            }
        }
    }

    override fun onNewToken(token: String) {
    }
}
