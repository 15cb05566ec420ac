/*
 * Holds the state of the one download currently being run and wraps the Fetch client for it. It
 * builds the target file, enqueues Fetch requests and remembers their ids, and replaces Fetch
 * listeners with a DownloadListener bound to this gateway. Status changes are published as
 * snapshots through statusChannel, and other events go to downloadEventListener.
 * downloadData.downloadId should be set before createDownloadFile and cancel are called, since
 * both read it.
 */
package com.example.savefromNew.common.service.downloads

import com.example.savefromNew.browser.quality.QualityPresenter
import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2core.Func
import com.arthenica.ffmpegkit.FFmpegSession
import com.example.savefromNew.common.db.downloads.DownloadEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import net.galvivik.helper.utils_api.UtilsApi
import java.io.File
import java.util.regex.Pattern

class DownloadGateway(
    @JvmField val fetch: Fetch,
    val utilsApi: UtilsApi
) {
    var scope = CoroutineScope(Dispatchers.IO)

    /**
     * With no replay and no extra buffer, emit suspends until every current subscriber has taken
     * the value, and a status emitted while nobody collects is dropped.
     */
    var statusChannel = MutableSharedFlow<DownloadsManager.DownloadStatus>(
        replay = 0,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    /**
     * Mutable status of the running download, with downloadId 0 until it is set; sendStatus
     * changes its status field before each emission.
     */
    var downloadData = DownloadsManager.DownloadStatus(
        downloadId = 0L
    )

    var downloadEventListener: ((DownloadsManager.DownloadEvent) -> Unit)? = null

    var statusJob: Job? = null

    var fetchListener: AbstractFetchListener = DefaultFetchListener()

    var ffmpegSession: FFmpegSession? = null

    @JvmField
    var pendingRequests = mutableSetOf<Int>()

    /**
     * -1 means no id has been recorded yet; the success callback in enqueueRequest fills these two
     * fields.
     */
    @JvmField
    var pendingRequestId = -1
    @JvmField
    var activeRequestId = -1

    fun createDownloadFile(fileName: String, fileExtension: String): File {
        // Non-word characters and underscores become "-", the result is cut to 40 characters
        val cleanFileName = Pattern.compile("[\\W_]+")
            .matcher(fileName)
            .replaceAll("-")
            .take(40)
        val fileDirectory = File(utilsApi.getDeviceInfo(true))
        if (!fileDirectory.exists()) {
            // mkdir creates only the last directory level, and its result is not checked.
            fileDirectory.mkdir()
        }

        // For example, "My clip (HD)" becomes "My-clip-HD-", so with downloadId 7 and extension
        // "mp4" the file is "My-clip-HD-_7.mp4".
        return File(
            fileDirectory,
            "${cleanFileName}_${downloadData.downloadId}.${fileExtension}"
        )
    }

    fun scanMediaFile(scanFile: File) {
        if (scanFile.exists()) {
            utilsApi.scanMediaFile(
                absFilePath = scanFile.path,
                company = "com.example.savefromNew"
            )
        }
    }

    fun replaceFetchListener(
        scanFile: File,
        relatedActionAfter: QualityPresenter.ActionAfter,
        relatedPaths: Pair<File, File>?
    ) {
        // Removing every registered listener first means that only the new DownloadListener
        // receives Fetch events for this download.
        fetch.getListenerSet().forEach {
            fetch.removeListener(it)
        }
        DownloadListener(
            gateway = this,
            mergeFiles = relatedPaths,
            file = scanFile,
            quality = relatedActionAfter
        ).also {
            fetchListener = it
            fetch.addListener(it)
        }
    }

    fun enqueueRequest(url: String, targetFile: File, isCurrent: Boolean) {
        val request = Request(
            url, targetFile.path
        ).apply {
            priority = Priority.NORMAL
            networkType = NetworkType.ALL
        }
        // On success the callback stores the id that Fetch assigned; on failure, CallbackAdapter
        // with kind 0 calls sendStatus(ERROR) on this gateway.
        fetch.enqueue(
            request,
            object : Func<Request> {
                override fun call(result: Request) {
                    // isCurrent chooses which slot receives the id, and a later request of the
                    // same kind overwrites the earlier id.
                    if (isCurrent) activeRequestId = result.id else pendingRequestId = result.id
                }
            },
            CallbackAdapter(this, 0)
        )
    }

    fun sendStatus(downloadStatus: DownloadsManager.Status) {
        downloadData.status = downloadStatus
        // The copy is taken before launching, so later changes to downloadData do not alter the
        // snapshot that is emitted.
        val statusCopy = downloadData.copy()
        // UNDISPATCHED runs emit on the calling thread until its first suspension, so each status
        // starts emitting in the order sendStatus was called.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            statusChannel.emit(statusCopy)
        }
    }

    fun sendDownloadEvent(event: DownloadsManager.DownloadEvent) {
        downloadEventListener?.invoke(event)
    }

    /** Stops the transfers of this download when it is the one running. */
    fun cancel(entity: DownloadEntity) {
        // The ids are compared so that cancelling some other entry does not stop the transfers
        // that are running.
        if (downloadData.downloadId == entity.rowId) {
            fetch.cancel(pendingRequestId)
            fetch.cancel(activeRequestId)
        }
    }

    /**
     * The flow is cold, so RemoveDownloadJob runs only when the returned flow is collected.
     */
    fun remove(downloadId: Long): Flow<Unit> = flow { RemoveDownloadJob(this@DownloadGateway, downloadId).invoke(this) }

    data class DownloadData(
        val downloadId: Long,
        val links: Pair<String, String>,
        val pageTitle: String,
        val types: String,
        val quality: QualityPresenter.ActionAfter
    )

    class DefaultFetchListener : AbstractFetchListener()

}
