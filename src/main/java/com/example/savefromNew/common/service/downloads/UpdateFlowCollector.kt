/*
 * Writes one progress status to the downloads table and hands it to a flow's collector, for use
 * inside flow builders.
 */
package com.example.savefromNew.common.service.downloads

import kotlinx.coroutines.flow.FlowCollector

// Stores the status in the database, then emits it.
internal suspend fun UpdateFlowCollector(
    flowCollector: FlowCollector<DownloadsManager.DownloadStatus>,
    downloadsRepo: DownloadsManager,
    status: DownloadsManager.DownloadStatus
) {
    (downloadsRepo.database.downloadDao()).updateProgress(
        status.downloadId,
        status.status,
        status.downloadedSize,
        status.totalSize,
        status.remainingTime
    )
    // Because emission comes after the update, collectors only see stored statuses; if the update
    // throws, nothing is emitted.
    flowCollector.emit(status)
}
