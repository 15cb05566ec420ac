/*
 * Picks the next download to start and emits exactly one value. That value is the first PENDING
 * entry in list order, or null if any entry is RUNNING, PREPARING or CONVERTING, or if none is
 * pending.
 */
package com.example.savefromNew.common.service.downloads

import com.example.savefromNew.common.db.downloads.DownloadEntity
import kotlinx.coroutines.flow.FlowCollector

internal class NextDownloadChooser(
    private val downloads: List<DownloadEntity>
) {
    suspend operator fun invoke(flow: FlowCollector<DownloadEntity?>) {
        val activeDownload =
            downloads.find {
                it.status == DownloadsManager.Status.RUNNING || it.status == DownloadsManager.Status.PREPARING
            }
        val nextDownload =
            downloads.find {
                it.status == DownloadsManager.Status.PENDING
            }
        val convertingDownload =
            downloads.find {
                it.status == DownloadsManager.Status.CONVERTING
            }

        // Only one job moves at a time. For example, statuses [PENDING, CONVERTING] emit null,
        // while [PENDING, PENDING] emit the first entry.
        if (
            activeDownload == null &&
            convertingDownload == null &&
            nextDownload != null
        ) {
            flow.emit(nextDownload)
        } else {
            flow.emit(null)
        }
    }
}
