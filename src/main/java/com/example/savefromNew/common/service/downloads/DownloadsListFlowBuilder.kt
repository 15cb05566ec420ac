/*
 * Wraps a fixed list of downloads in a cold flow that runs NextDownloadChooser on each collection
 * and emits its single nullable pick.
 */
package com.example.savefromNew.common.service.downloads

import com.example.savefromNew.common.db.downloads.DownloadEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class DownloadsListFlowBuilder(
    private val downloads: List<DownloadEntity>
) {
    operator fun invoke(): Flow<DownloadEntity?> = flow {
        NextDownloadChooser(downloads).invoke(this)
    }
}
