/*
 * Turns Fetch events for the current download into status, progress and completion reports on the
 * shared gateway. The quality decides what completion means: NONE finishes at once, MERGE starts
 * MergeJob once the request tracked as activeRequestId completes, and CONVERT starts
 * ConvertToMp3Job. Progress is written into the gateway's mutable status record and then emitted
 * as a snapshot by ShowProgressJob in the gateway scope.
 */
package com.example.savefromNew.common.service.downloads

import com.example.savefromNew.browser.quality.QualityPresenter
import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2core.DownloadBlock
import kotlinx.coroutines.launch
import java.io.File

class DownloadListener(private val gateway: DownloadGateway, private val quality: QualityPresenter.ActionAfter, private val file: File, private val mergeFiles: Pair<File, File>?) : AbstractFetchListener() {

    override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {
        // When a request starts while its id is listed in pendingRequests, it is deleted from
        // Fetch and dropped from that set.
        if (download.id in gateway.pendingRequests) {
            gateway.fetch.delete(download.id)
            gateway.pendingRequests.remove(download.id)
        }
        // RUNNING is sent for every start except that of the request whose id is activeRequestId.
        if (download.id != gateway.activeRequestId) {
            gateway.sendStatus(DownloadsManager.Status.RUNNING)
        }
    }

    override fun onError(download: Download, error: Error, throwable: Throwable?) {
        // ERROR is sent from the callback of a lookup of the pending request, not directly.
        gateway.fetch.getDownload(gateway.pendingRequestId) { gateway.sendStatus(DownloadsManager.Status.ERROR) }

        // For a merge, both tracked requests are deleted, whichever one failed; otherwise only the
        // failed request is deleted.
        if (quality == QualityPresenter.ActionAfter.MERGE) {
            gateway.fetch.delete(gateway.activeRequestId)
            gateway.fetch.delete(gateway.pendingRequestId)
        } else {
            gateway.fetch.delete(download.id)
        }
    }

    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
        val currentSize = download.downloaded
        val totalSize = download.total
        val fileName = file.name

        if (currentSize > 0) {
            // For example, 250 of 1000 bytes gives 100 * 250 / 1000 = 25, computed in Long before
            // toInt. With an unknown total of 0 or less, the value is set to 100.
            val progress = if (totalSize > 0) (100 * currentSize / totalSize).toInt() else 100

            if (totalSize > 0) {
                gateway.downloadData.downloadedSize = currentSize
                gateway.downloadData.totalSize = totalSize
                gateway.downloadData.remainingTime = etaInMilliSeconds
            } else {
                // total size is unknown
                gateway.downloadData.remainingTime = -1L
                // A value of -1 in both fields marks the size and remaining time as unknown, while
                // the downloaded byte count is still kept.
                gateway.downloadData.totalSize = -1L
                gateway.downloadData.downloadedSize = currentSize
            }

            gateway.downloadEventListener?.invoke(DownloadsManager.DownloadEvent.Code(fileName, progress))
            // Each progress event launches its own job, which emits a copy of the status record as
            // it stands when that job runs.
            gateway.scope.launch { ShowProgressJob(gateway).invoke() }
        }
    }

    override fun onPaused(download: Download) {
        gateway.sendDownloadEvent(DownloadsManager.DownloadEvent.Empty)
        gateway.sendStatus(DownloadsManager.Status.PAUSED)
    }

    override fun onCompleted(download: Download) {
        when (quality) {
            QualityPresenter.ActionAfter.NONE -> {
                gateway.sendDownloadEvent(DownloadsManager.DownloadEvent.Label(file.path))
                gateway.sendStatus(DownloadsManager.Status.SUCCESS)
                gateway.scanMediaFile(file)
            }
            QualityPresenter.ActionAfter.MERGE -> {
                // Only the completion of the request tracked as activeRequestId starts the merge.
                // Setting it to -1 stops any later completion from matching until it is set again.
                if (download.id == gateway.activeRequestId) {
                    mergeFiles?.let {
                        gateway.sendStatus(DownloadsManager.Status.CONVERTING)
                        gateway.scope.launch { MergeJob(it, file, gateway).invoke() }
                        gateway.activeRequestId = -1
                    }
                }
            }
            QualityPresenter.ActionAfter.CONVERT -> {
                gateway.sendStatus(DownloadsManager.Status.CONVERTING)
                // The job is kept in statusJob so that the next AddDownloadJob can cancel it and
                // wait for it.
                gateway.statusJob = gateway.scope.launch { ConvertToMp3Job(gateway, file).invoke() }
            }
        }
        // Every completed request is removed from Fetch's list, whatever the quality.
        gateway.fetch.remove(download.id)
    }
}
