/*
 * Maps each status change to a cold flow that, when collected, builds an UpdateFlowCollector from
 * its collector, the manager and that change.
 */
package com.example.savefromNew.common.service.downloads

import kotlinx.coroutines.flow.flow

internal class StatusFlowMapper(
    private val manager: DownloadsManager,
) {
    operator fun invoke(statusChange: DownloadsManager.DownloadStatus) = flow {
        UpdateFlowCollector(this, manager, statusChange)
    }
}
