package com.example.savefromNew.common.service.downloads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StatusEventFlow(
    private val event: DownloadStatus,
    private val manager: DownloadsManager
) {
    fun create(): Flow<Unit> = flow {
        val eventName = when (event.status) {
            DownloadStatuses.IN_PROGRESS -> "app_download_start"
            DownloadStatuses.PAUSED -> "app_download_paused"
            DownloadStatuses.FINISHED -> "app_download_finish"
            DownloadStatuses.FAILED -> "app_download_error"
            else -> ""
        }
        // Other statuses track nothing, but the flow still emits Unit below.
        if (eventName.isNotEmpty()) {
            // A download missing from the database is skipped with no event.
            manager.database.downloadDao().getById(event.downloadId)?.let { download ->
                manager.analyticsManager.track(
                    eventName,
                    mapOf(
                        "domain" to androidx.appcompat.a.q(download.domain),
                        "file_size" to event.totalSize,
                        "file_format" to download.extension,
                        "action_after" to download.actionAfter
                    )
                )
            }
        }
        // Always emitted once, whether or not an event was tracked.
        emit(Unit)
    }
}
