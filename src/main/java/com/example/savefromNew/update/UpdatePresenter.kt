/*
 * Downloads an update package from the URL in the screen's extras into one fixed file under
 * external storage, using a Fetch download manager, and reports to UpdateView. startDownload
 * builds a request that replaces any existing download of that file and drops old listeners. It
 * registers one listener that turns byte counts into a percentage, opens the installer on
 * completion and shows an error on failure, then enqueues. Analytics events are sent on first
 * display, and every download in the Fetch instance is cancelled when the presenter is destroyed.
 */
package com.example.savefromNew.update

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.common.utils.MediaFileUtils
import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.EnqueueAction
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.Func
import moxy.MvpPresenter
import java.io.File

class UpdatePresenter(
    val context: Context,
    private val fetch: Fetch,
    val analyticsManager: AnalyticsManager,
    extras: Bundle
) : MvpPresenter<UpdateView>() {

    /**
     * A missing extra yields an empty URL rather than null.
     */
    private val url = extras.getString("extra_url").orEmpty()

    override fun onFirstViewAttach() {
        // Analytics event: the outdated-app screen is shown.
        analyticsManager.track("app_outdated_show", emptyMap())
    }

    override fun onDestroy() {
        // Cancels every download in this Fetch instance, not only the one this presenter started.
        fetch.cancelAll()
    }

    fun startDownload() {
        val file = File(DOWNLOAD_DIR, "downloadHelper.apk")
        val request = Request(url, file.path).apply {
            priority = Priority.NORMAL
            networkType = NetworkType.ALL
            // A repeated tap restarts the download into the same path instead of failing on a
            // duplicate.
            enqueueAction = EnqueueAction.REPLACE_EXISTING
        }

        // Drop listeners left over from earlier downloads
        fetch.getListenerSet().forEach {
            fetch.removeListener(it)
        }

        val fetchListener = object : AbstractFetchListener() {
            override fun onProgress(
                download: Download,
                etaInMilliseconds: Long,
                downloadedBytesPerSecond: Long
            ) {
                // A total of zero or below would divide by zero or give a negative percent, so no
                // update is shown then.
                if (download.total <= 0) return
                // Multiplying before dividing keeps Long precision, e.g. 512 of 2048 bytes gives
                // 51200 / 2048 = 25.
                val progress = (download.downloaded * 100 / download.total).toInt()
                viewState.showProgress(progress)
            }


            override fun onCompleted(download: Download) {
                val dpath = "$DOWNLOAD_DIR/downloadHelper.apk"
                val apkFile = File(dpath)
                // From Android N on, file URIs can't be handed to other apps, so a URI from
                // MediaFileUtils is used there. Older versions use the plain file URI.
                val uri =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) MediaFileUtils.getUriForFile(
                        apkFile,
                        context
                    ) else Uri.fromFile(
                        file
                    )
                viewState.installApk(uri)
            }

            override fun onError(download: Download, error: Error, throwable: Throwable?) {
                viewState.showDownloadError()
            }
        }

        fetch.addListener(fetchListener)
        // Success needs no action because the listener reports progress. The error callback covers
        // enqueue failures, which are separate from the download errors seen by onError.
        fetch.enqueue(request, object : Func<Request> {
            override fun call(result: Request) {
            }
        }, object : Func<Error> {
            override fun call(result: Error) {
                viewState.showDownloadError()
            }
        })
    }

    companion object {
        private val DOWNLOAD_DIR =
            Environment.getExternalStorageDirectory().toString() + "/DownloadHelper"
    }
}
