package com.example.savefromNew.files.common.usecases

import com.example.savefromNew.common.db.Database
import com.example.savefromNew.files.common.entities.MediaType
import io.grpc.internal.y0
import kotlinx.coroutines.flow.distinctUntilChanged

class SubscribeDownloadsUseCase(
    private val database: Database
) : y0(1) {
    /**
     * Each call builds a new cold flow for one media type: the DAO stream is filtered by
     * extension, repeats are dropped, and the result is grouped by status.
     */
    val flow =
        { fileType: MediaType ->
            val filterPredicate = when (fileType) {
                MediaType.VIDEO -> IsVideoFilter
                MediaType.AUDIO -> IsAudioFilter
                MediaType.IMAGE -> IsImageFilter
            }
            val downloadsFilterFlow = DownloadsFilterFlow(
                database.downloadDao.observeAll(),
                filterPredicate
            ).distinctUntilChanged()
            DownloadsGroupFlow(downloadsFilterFlow)
        }
}
