/*
 * Wraps a download-list flow and, for each list emitted upstream, keeps only the entries whose
 * extension passes the predicate, then passes the filtered list downstream.
 */
package com.example.savefromNew.files.common.usecases

import com.example.savefromNew.common.db.downloads.DownloadEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DownloadsFilterFlow(
    private val upstream: Flow<List<DownloadEntity>>,
    private val predicate: (String) -> Boolean
) : Flow<List<DownloadEntity>> {
    override suspend fun collect(collector: FlowCollector<List<DownloadEntity>>) = upstream.collect(
        DownloadsFilterCollector(
            collector,
            predicate
        )
    )

    private class DownloadsFilterCollector(
        private val downstream: FlowCollector<List<DownloadEntity>>,
        private val predicate: (String) -> Boolean
    ) : FlowCollector<List<DownloadEntity>> {
        override suspend fun emit(downloads: List<DownloadEntity>) {
            // Filtering runs on every emission, so a list where nothing matches still goes
            // downstream as an empty list and collectors see the removal.
            val filtered = downloads.filter {
                predicate(it.extension)
            }
            downstream.emit(filtered)
        }
    }
}
