/*
 * Turns each list of downloads from an upstream flow into a map from media type to badge state,
 * emitting one map per list. Collecting wraps the downstream collector in a private collector,
 * which sorts the entries by file extension into video, audio or image groups and works out one
 * state per group. Those states are laid over the defaults in
 * SubscribeBadgesStatesUseCase.badgesByType. No state is kept between lists, so each emission
 * depends only on the latest list.
 */
package com.example.savefromNew.main.usecases

import com.example.savefromNew.common.db.downloads.DownloadEntity
import com.example.savefromNew.common.service.downloads.DownloadsManager
import com.example.savefromNew.common.utils.MediaFileUtils
import com.example.savefromNew.files.common.entities.MediaType
import com.example.savefromNew.main.usecases.SubscribeBadgesStatesUseCase.BadgesState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BadgesStatesFlow(
    private val upstream: Flow<List<DownloadEntity>>,
    private val useCase: SubscribeBadgesStatesUseCase
) : Flow<Map<MediaType, BadgesState>> {
    override suspend fun collect(collector: FlowCollector<Map<MediaType, BadgesState>>) {
        // The flow is cold, so every collection starts its own upstream collection and gets its
        // own collector.
        upstream.collect(BadgesStatesCollector(collector, useCase))
    }

    private class BadgesStatesCollector(
        private val downstream: FlowCollector<Map<MediaType, BadgesState>>,
        private val useCase: SubscribeBadgesStatesUseCase
    ) : FlowCollector<List<DownloadEntity>> {
        override suspend fun emit(items: List<DownloadEntity>) {
            // Types are kept in the order they are first met. Entries whose extension passes none
            // of the three checks are dropped.
            val grouped = LinkedHashMap<MediaType, MutableList<DownloadEntity>>()
            for (item in items) {
                val mediaType = getMediaType(item)
                if (mediaType != null) {
                    val list = grouped.getOrPut(mediaType) { mutableListOf() }
                    list.add(item)
                }
            }

            val result = LinkedHashMap<MediaType, BadgesState>(grouped.size)
            for ((mediaType, list) in grouped) {
                result[mediaType] = computeBadgesState(list)
            }

            // Starting from a copy of the defaults means types with no downloads still appear.
            // putAll then replaces only the entries for types that had downloads, and keys already
            // present keep their place in the order.
            val finalMap = LinkedHashMap<MediaType, BadgesState>(SubscribeBadgesStatesUseCase.badgesByType)
            finalMap.putAll(result)
            downstream.emit(finalMap)
        }

        /**
         * The checks run in order and the first match wins, so an extension accepted by more than
         * one check counts as video before audio, and audio before image.
         */
        private fun getMediaType(item: DownloadEntity): MediaType? {
            return when {
                MediaFileUtils.isVideoExtension(item.extension) -> MediaType.VIDEO
                MediaFileUtils.isAudioExtension(item.extension) -> MediaType.AUDIO
                MediaFileUtils.isImageExtension(item.extension) -> MediaType.IMAGE
                else -> null
            }
        }

        // Running beats paused; otherwise the badge shows the number of finished downloads.
        private fun computeBadgesState(list: List<DownloadEntity>): BadgesState {
            // Any status other than ERROR, SUCCESS or PAUSED counts as running.
            val isRunning = list.any {
                it.status != DownloadsManager.Status.ERROR &&
                    it.status != DownloadsManager.Status.SUCCESS &&
                    it.status != DownloadsManager.Status.PAUSED
            }
            return when {
                list.isEmpty() -> BadgesState.Empty
                isRunning -> BadgesState.Running
                list.any { it.status == DownloadsManager.Status.PAUSED } -> BadgesState.Paused
                else -> {
                    val successCount = list.count { it.status == DownloadsManager.Status.SUCCESS }
                    // Example: two SUCCESS entries and one ERROR give Success(2), while a group
                    // holding only ERROR entries gives Empty.
                    if (successCount == 0) BadgesState.Empty else BadgesState.Success(successCount)
                }
            }
        }
    }
}
