package com.example.savefromNew.common.service.downloads

import kotlinx.coroutines.flow.Flow

/**
 * Builds a flow that reports the given status event to analytics and then emits [Unit].
 */
class DownloadStatusFlow(
    private val manager: DownloadsManager
) {
    /**
     * Each call builds a new cold flow; nothing is tracked until it is collected.
     */
    operator fun invoke(event: DownloadsManager.DownloadStatus): Flow<Unit> {
        return StatusEventFlow(event, manager).create()
    }
}
