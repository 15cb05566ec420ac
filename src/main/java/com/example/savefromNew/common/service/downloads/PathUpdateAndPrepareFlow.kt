/*
 * Moves a download to PREPARING and stores the given path as its filePath in one database update,
 * then emits one Unit so the caller's flow can continue.
 */
package com.example.savefromNew.common.service.downloads

import com.example.savefromNew.common.db.downloads.DownloadEntity
import kotlinx.coroutines.flow.FlowCollector

internal class PathUpdateAndPrepareFlow(
    private val download: DownloadEntity,
    private val path: String,
    private val manager: DownloadsManager,
) {
    suspend operator fun invoke(flow: FlowCollector<Unit>) {
        // rowId is assigned after copy so the updated entity keeps the original row id.
        val preparingDownload =
            download.copy(status = DownloadsManager.Status.PREPARING, filePath = path).also {
                it.rowId = download.rowId
            }

        // Status and file path change together in one update.
        manager.database.downloadDao().update(preparingDownload)

        flow.emit(Unit)
    }
}
