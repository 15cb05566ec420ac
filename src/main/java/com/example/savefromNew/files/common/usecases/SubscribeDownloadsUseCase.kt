/*
 * Builds, per media type, a flow of stored downloads. It starts from the DAO's all-downloads
 * stream with nulls dropped, keeps the entries that pass the type's extension predicate, and skips
 * a list equal to the previous one. DownloadsGroupFlow then reorders the result by status. Each
 * call builds a fresh chain.
 */
package com.example.savefromNew.files.common.usecases

import com.example.savefromNew.common.db.Database
import com.example.savefromNew.files.common.entities.MediaType
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

class SubscribeDownloadsUseCase(
    private val database: Database
) {
    val flow =
        { fileType: MediaType ->
            val filterPredicate = when (fileType) {
                MediaType.VIDEO -> IsVideoFilter
                MediaType.AUDIO -> IsAudioFilter
                MediaType.IMAGE -> IsImageFilter
            }
            val downloadsFilterFlow = DownloadsFilterFlow(
                database.downloadDao().observeAll().filterNotNull(),
                filterPredicate
            ).distinctUntilChanged()
            DownloadsGroupFlow(downloadsFilterFlow)
        }

    operator fun invoke(fileType: MediaType) = flow(fileType)
}
