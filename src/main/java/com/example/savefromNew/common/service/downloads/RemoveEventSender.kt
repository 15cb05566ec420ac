/*
 * Sends an analytics event for a deleted download, then emits one Unit. The event carries the
 * download's domain, total size, extension and actionAfter.
 */
package com.example.savefromNew.common.service.downloads

import com.example.savefromNew.common.db.downloads.DownloadEntity
import com.example.savefromNew.common.utils.domainOf
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveEventSender(
    private val manager: DownloadsManager,
    private val download: DownloadEntity,
) {
    suspend operator fun invoke(flow: FlowCollector<Unit>) {
        val domain = domainOf(download.domain)
        val fileSize = download.totalSize
        val fileFormat = download.extension
        val actionAfter = download.actionAfter

        val payload = mapOf(
            "domain" to domain,
            "file_size" to fileSize,
            "file_format" to fileFormat,
            "action_after" to actionAfter,
        )

        manager.analyticsManager.track("app_download_delete", payload)

        // Unit is emitted only after track returns, so work downstream of this flow runs after the
        // event call. If track throws, nothing is emitted.
        flow.emit(Unit)
    }
}
