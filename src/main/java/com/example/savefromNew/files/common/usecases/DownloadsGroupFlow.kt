/*
 * Reorders each emitted download list by status and re-emits it. The collector buckets the entries
 * with groupBy, joins the buckets in a fixed status order and sends the merged list downstream.
 * The getListOrEmpty extension supplies an empty bucket for any status absent from the list.
 */
package com.example.savefromNew.files.common.usecases

import com.example.savefromNew.common.db.downloads.DownloadEntity
import com.example.savefromNew.common.service.downloads.DownloadsManager.Status
import com.example.savefromNew.common.service.downloads.DownloadsManager.Status.*
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DownloadsGroupFlow(
    private val upstream: Flow<List<DownloadEntity>>
) : Flow<List<DownloadEntity>> {
    override suspend fun collect(collector: FlowCollector<List<DownloadEntity>>) =
        upstream.collect(DownloadsGroupCollector(collector))

    private class DownloadsGroupCollector(
        private val downstream: FlowCollector<List<DownloadEntity>>
    ) : FlowCollector<List<DownloadEntity>> {
        override suspend fun emit(downloads: List<DownloadEntity>) {
            // groupBy keeps upstream order inside each bucket, so running, converting, preparing
            // and error entries stay in arrival order. Only pending and paused entries are
            // re-sorted.
            val grouped = downloads.groupBy { it.status }
            // Active downloads first, then pending and paused ones by row id, failed ones last
            val merged = grouped.getListOrEmpty(RUNNING) + grouped.getListOrEmpty(CONVERTING) +
                    grouped.getListOrEmpty(PREPARING) +
                    grouped.getListOrEmpty(PENDING).sortedWith(PendingOrderComparator()) +
                    grouped.getListOrEmpty(PAUSED).sortedWith(PausedOrderComparator()) +
                    grouped.getListOrEmpty(ERROR)

            downstream.emit(merged)
        }
    }
}

private fun Map<Status, List<DownloadEntity>>.getListOrEmpty(status: Status) =
    this[status] ?: listOf()
