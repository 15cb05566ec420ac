/*
 * Ties the player notification's lifecycle to a service: each time a notification is posted, the
 * service in the given intent is started, and on API 26 and up the notification is also stored in
 * the presenter's notifications manager. Each cancellation stops that service. A user dismissal of
 * the player notification also stops playback.
 */
package com.example.savefromNew.player

import android.app.Notification
import android.content.Intent
import android.os.Build
import com.google.android.exoplayer2.ui.PlayerNotificationManager

class MediaNotificationListener(
    private val presenter: MediaPlayerPresenter,
    private val serviceIntent: Intent
) : PlayerNotificationManager.NotificationListener {
    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        // id of the player notification
        if (notificationId == MediaPlayerNotificationService.PLAYLIST_NOTIFICATION_ID) {
            // Only a dismissal by the user of the player notification stops playback.
            if (dismissedByUser) {
                presenter.stopPlayback()
            }
        }
        // Runs for every cancelled id and for system cancellations too, not only for user
        // dismissals of the player notification.
        presenter.context.stopService(serviceIntent)
    }
    override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            presenter.appNotificationsManager.notification = notification
        }
        presenter.context.startService(serviceIntent)
    }
}
