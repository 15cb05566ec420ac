/*
 * Re-sorts each list that the upstream flow emits by ascending rowId before passing it on, so
 * collectors see downloads in row order.
 */
package com.example.savefromNew.common.service.downloads

import com.example.savefromNew.common.db.downloads.DownloadEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedDownloadsFlow(
    private val upstream: Flow<List<DownloadEntity>>
) : Flow<List<DownloadEntity>> {
    override suspend fun collect(collector: FlowCollector<List<DownloadEntity>>) {
        upstream.collect(DownloadsListCollector(collector))
    }

    /**
     * sortedWith returns a new list, so the list emitted upstream is left as it was.
     */
    private class DownloadsListCollector(
        private val downstream: FlowCollector<List<DownloadEntity>>
    ) : FlowCollector<List<DownloadEntity>> {
        override suspend fun emit(value: List<DownloadEntity>) {
            downstream.emit(value.sortedWith(DownloadOrderComparator()))
        }
    }
}
