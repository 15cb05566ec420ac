/*
 * Turns one download status into an analytics event, built lazily each time the flow is collected:
 * running, paused, success and error map to event names, the stored download is looked up by id,
 * and its domain, size, format and follow-up action are tracked before a single Unit is emitted.
 */
package com.example.savefromNew.common.service.downloads

import com.example.savefromNew.common.utils.domainOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StatusEventFlow(
    private val event: DownloadsManager.DownloadStatus,
    private val manager: DownloadsManager
) {
    fun create(): Flow<Unit> = flow {
        val eventName = when (event.status) {
            DownloadsManager.Status.RUNNING -> "app_download_start"
            DownloadsManager.Status.PAUSED -> "app_download_paused"
            DownloadsManager.Status.SUCCESS -> "app_download_finish"
            DownloadsManager.Status.ERROR -> "app_download_error"
            else -> ""
        }
        // Any other status yields an empty name, and a missing download row returns null, so both
        // skip tracking yet still emit Unit.
        if (eventName.isNotEmpty()) {
            manager.database.downloadDao().getById(event.downloadId)?.let { download ->
                manager.analyticsManager.track(
                    eventName,
                    mapOf(
                        "domain" to domainOf(download.domain),
                        "file_size" to event.totalSize,
                        "file_format" to download.extension,
                        "action_after" to download.actionAfter
                    )
                )
            }
        }
        emit(Unit)
    }
}
