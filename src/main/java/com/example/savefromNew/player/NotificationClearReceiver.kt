package com.example.savefromNew.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

/**
 * Acts only when the boolean extra "notification_action_clear" is true; a null intent or a missing
 * extra is ignored.
 */
class NotificationClearReceiver(private val presenter: MediaPlayerPresenter) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        intent?.also {
            if (it.getBooleanExtra("notification_action_clear", false)) {
                // API 26 and up close through the presenter and exit the view; older versions
                // release the player and pass null to the notification manager, skipped if that
                // manager is null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    presenter.closePlayer()
                    presenter.viewState.exit()
                } else {
                    presenter.exoPlayer.release()
                    presenter.notificationManager?.setPlayer(null)
                }
            }
        }
    }

    override fun peekService(myContext: Context?, service: Intent?): IBinder {
        return super.peekService(myContext, service)
    }
}
