/*
 * Looks up the pending and active Fetch requests only when the id matches the gateway's status
 * record. It passes 0 and 1 to DownloadCompletionListener and clears the shown event. The caller
 * is signalled in every case.
 */
package com.example.savefromNew.common.service.downloads

import kotlinx.coroutines.flow.FlowCollector

class RemoveDownloadJob(private val gateway: DownloadGateway, private val downloadId: Long) {

    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        if (gateway.downloadData.downloadId == downloadId) {
            gateway.fetch.getDownload(gateway.pendingRequestId, DownloadCompletionListener(gateway, 0))
            gateway.fetch.getDownload(gateway.activeRequestId, DownloadCompletionListener(gateway, 1))
            gateway.sendDownloadEvent(DownloadsManager.DownloadEvent.Empty)
        }

        collector.emit(Unit)
    }
}
