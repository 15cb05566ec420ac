/*
 * Pauses both tracked Fetch requests, pending and active, and records which download the status
 * now belongs to before signalling the caller.
 */
package com.example.savefromNew.common.service.downloads

import kotlinx.coroutines.flow.FlowCollector

class PauseDownloadJob(private val gateway: DownloadGateway, private val downloadId: Long) {

    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        gateway.fetch.pause(gateway.pendingRequestId)
        gateway.fetch.pause(gateway.activeRequestId)

        gateway.downloadData.downloadId = downloadId
        collector.emit(Unit)
    }
}
