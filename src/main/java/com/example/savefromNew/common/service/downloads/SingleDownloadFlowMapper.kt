/*
 * Starts a chosen download. A non-null download goes to AddDownloadJob through the gateway, and
 * each string the job emits is stored as the download's filePath with status PREPARING. A null
 * choice gives a flow of one Unit, so downstream still receives a single emission.
 */
package com.example.savefromNew.common.service.downloads

import com.example.savefromNew.common.db.downloads.DownloadEntity
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

internal class SingleDownloadFlowMapper(
    private val manager: DownloadsManager,
) {
    class DownloadUrlFlowMapper(
        private val download: DownloadEntity,
        private val manager: DownloadsManager,
    ) {
        operator fun invoke(url: String) = flow {
            PathUpdateAndPrepareFlow(download, url, manager).invoke(this)
        }
    }

    operator fun invoke(download: DownloadEntity?) = if (download != null) {
        val gateway = manager.gateway
        // url and additionalUrl travel together as a Pair in links.
        val downloadData =
            DownloadGateway.DownloadData(
                downloadId = download.rowId,
                links = download.url to download.additionalUrl,
                pageTitle = download.name,
                types = download.extension,
                quality = download.actionAfter,
            )

        val addJobFlow = flow { AddDownloadJob(gateway, downloadData).invoke(this) }

        // flatMapLatest cancels a path update that is still running when the job emits a newer
        // string.
        addJobFlow.flatMapLatest(DownloadUrlFlowMapper(download, manager)::invoke)
    } else {
        flowOf(Unit)
    }
}
