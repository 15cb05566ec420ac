/*
 * Keeps media playback running as a started, unbound service. On each start command it moves
 * itself to the foreground with the notification held by NotificationHub, if one exists, and
 * returns START_STICKY. When the app's task is removed, it broadcasts an intent carrying the clear
 * flag, then leaves the foreground, or stops itself on systems older than Android O.
 */
package com.example.savefromNew.player

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.example.savefromNew.common.notifications.NotificationHub
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MediaPlayerNotificationService : Service(), KoinComponent {

    private val notificationManager by inject<NotificationHub>()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notification = notificationManager.notification
            // With no notification ready, the service keeps running but is not promoted to the
            // foreground.
            if (notification != null) startForeground(
                PLAYLIST_NOTIFICATION_ID,
                notification
            )
        }

        // START_STICKY lets the system recreate the service after it is killed, which is why the
        // intent parameter is nullable.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        sendBroadcast(
            Intent("media_player_notification_broadcast_action")
                .putExtra("notification_action_clear", true)
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Passing true also removes the foreground notification.
            stopForeground(true)
        } else {
            stopSelf()
        }
    }

    companion object {

        const val PLAYLIST_NOTIFICATION_ID = 20220121
    }
}
