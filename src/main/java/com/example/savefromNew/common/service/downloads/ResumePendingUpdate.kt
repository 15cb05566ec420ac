/*
 * Puts a download back to PENDING in the database and emits one Unit once the update call returns.
 */
package com.example.savefromNew.common.service.downloads

import com.example.savefromNew.common.db.downloads.DownloadEntity
import kotlinx.coroutines.flow.FlowCollector

internal class ResumePendingUpdate(
    private val download: DownloadEntity,
    private val manager: DownloadsManager,
) {
    suspend operator fun invoke(flow: FlowCollector<Unit>) {
        // Only status changes. rowId is set again so the update hits the same row.
        val pendingDownload =
            download.copy(status = DownloadsManager.Status.PENDING).also {
                it.rowId = download.rowId
            }

        manager.database.downloadDao().update(pendingDownload)

        flow.emit(Unit)
    }
}
