/*
 * An Android service that runs download commands sent by intents and mirrors download events as
 * notifications. DownloadsManager and NotificationHub are fetched from Koin on first use. onCreate
 * registers a callback that turns each event into a foreground or notification change.
 * onStartCommand reads "extra_command" and launches the matching manager flow in serviceScope, and
 * onDestroy cancels that scope and stops any flows still running.
 */
package com.example.savefromNew.common.service.downloads

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.common.notifications.NotificationHub
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin

class DownloadsService : Service() {

    /**
     * With a plain Job, an exception in any launched flow cancels the whole scope, and launches
     * made afterwards do not run.
     */
    internal val serviceScope =
        CoroutineScope(Job() + Dispatchers.IO)

    /**
     * SYNCHRONIZED ensures that Koin is queried once even if the first access comes from more than
     * one thread.
     */
    private val downloadManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<DownloadsManager>()
    }

    private val notificationHelperLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<NotificationHub>()
    }

    private val downloadManager by downloadManagerLazy

    private val notificationHelper by notificationHelperLazy

    /**
     * Returning null means the service cannot be bound and is driven only through start commands.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        downloadManager.setStatusCallback { emitEvent ->
            when (emitEvent) {
                is DownloadsManager.DownloadEvent.Message -> {
                    val notification = notificationHelper.createNotificationDownloads(emitEvent.text)
                    // Each Message event moves the service to the foreground under the fixed id
                    // 2355, which replaces the notification shown there before.
                    startForeground(2355, notification)
                }
                is DownloadsManager.DownloadEvent.Empty -> {
                    // An Empty event clears every notification of the app and leaves the
                    // foreground state, which also removes its notification.
                    serviceScope.launch {
                        notificationHelper.notificationManager.cancelAll()
                        stopForeground(true)
                    }
                }
                is DownloadsManager.DownloadEvent.Label -> {
                    notificationHelper.createNotificationComplete(emitEvent.text)
                    // false leaves the foreground state but keeps the last notification visible
                    // next to the completion notice.
                    stopForeground(false)
                }
                is DownloadsManager.DownloadEvent.Code -> {
                    notificationHelper.createNotificationProgress(
                        emitEvent.text, emitEvent.code
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceScope.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.extras != null) {
            // A missing command becomes "", which matches no branch, so the intent is ignored.
            when (intent.extras?.get("extra_command") ?: "") {
                "command_add" -> {
                    val downloads = intent.getParcelableArrayListExtra<QualityPresenter.Download>("extra_download")
                    if (downloads != null) {
                        // launchIn is what starts the operation, since the returned flow does
                        // nothing until it is collected.
                        downloadManager.add(downloads)
                            .launchIn(serviceScope)
                    }
                }
                "command_pause" -> {
                    // -1 stands for a missing "extra_id"; 0 and any larger id pass the check.
                    intent.getLongExtra("extra_id", -1L).let {
                        if (it > -1) {
                            downloadManager.pause(it)
                                .launchIn(serviceScope)
                        }
                    }
                }
                "command_resume" -> {
                    intent.getLongExtra("extra_id", -1L).let {
                        if (it > -1) {
                            downloadManager.resume(it)
                                .launchIn(serviceScope)
                        }
                    }
                }
                "command_remove" -> {
                    intent.getLongExtra("extra_id", -1L).let {
                        if (it > -1) {
                            downloadManager.remove(it)
                                .launchIn(serviceScope)
                        }
                    }
                }
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

}
