/*
 * Queues downloads in the database and drives them through a gateway, from pending rows to status
 * updates. On construction it starts two long-lived pipelines: one watches the download table and
 * hands a chosen entity to a per-download step, and the other reads gateway status updates and
 * drops repeats before passing each one on. The add, remove, resume and pause methods return cold
 * flows that do nothing until collected. Remove runs its steps in a fixed order: look up the row,
 * cancel it in the gateway and send a remove event, remove it in the gateway, then delete the row.
 */
package com.example.savefromNew.common.service.downloads

import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.common.db.Database
import com.example.savefromNew.common.db.downloads.DownloadEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

class DownloadsManager(
    val database: Database,
    val gateway: DownloadGateway,
    val analyticsManager: AnalyticsManager,
) {
    /**
     * Both init pipelines run in this scope on the Default dispatcher, so they keep running after
     * the constructor returns.
     */
    val scope = CoroutineScope(Job() + Dispatchers.Default)

    init {
        // Picks the next pending download from the database and hands it to the gateway
        // A pending row starts only when no other one is preparing, running or converting.
        MappedDownloadsFlow(database.downloadDao().observeAll().filterNotNull())
            .distinctUntilChanged()
            .flatMapConcat { downloads -> DownloadsListFlowBuilder(downloads)() }
            .flatMapConcat { entity -> if (entity != null) flowOf(entity) else emptyFlow() }
            .distinctUntilChanged()
            .flatMapConcat { entity -> SingleDownloadFlowMapper(this@DownloadsManager)(entity) }
            .flowOn(Dispatchers.Default)
            .launchIn(scope)

        val statusFlow = gateway.statusChannel
            .flatMapConcat { status -> StatusFlowMapper(this)(status) }
        // Compares only the status field, so RUNNING at 10 bytes followed by RUNNING at 20 bytes
        // counts as the same.
        val isSameStatus: (DownloadStatus, DownloadStatus) -> Boolean =
            { oldValue, newValue -> oldValue.status == newValue.status }
        // Passes a status on only when it differs from the last one passed on
        flow {
            // Updated only on emit. For the inputs RUNNING, RUNNING, PAUSED, only the first
            // RUNNING and then PAUSED go through.
            var previous: DownloadStatus? = null
            statusFlow.collect { status ->
                val last = previous
                if (last == null || !isSameStatus(last, status)) {
                    previous = status
                    emit(status)
                }
            }
        }
            .flatMapConcat { status -> DownloadStatusFlow(this)(status) }
            .flowOn(Dispatchers.Default)
            .launchIn(scope)
    }

    /**
     * Each entry becomes a PENDING row with zero progress, totalSize -1 and an empty filePath. All
     * rows go in through one insertAll call, and one Unit follows, even for an empty list.
     */
    fun add(downloads: List<QualityPresenter.Download>): Flow<Unit> {
        return flow {
            val downloadEntities = downloads.map { download ->
                DownloadEntity(
                    status = DownloadsManager.Status.PENDING,
                    remainingTime = 0,
                    downloadedSize = 0,
                    totalSize = -1,
                    url = download.url,
                    additionalUrl = download.additionalUrl,
                    domain = download.domain,
                    name = download.name,
                    extension = download.extension,
                    actionAfter = download.actionAfter,
                    filePath = "",
                )
            }
            database.downloadDao().insertAll(downloadEntities)

            emit(Unit)
        }
    }

    fun remove(downloadId: Long): Flow<Unit> {
        val getEntityFlow = flow {
            emit(database.downloadDao().getById(downloadId))
        }
        val removeEntityFlow = flow {
            database.downloadDao().deleteById(downloadId)

            emit(Unit)
        }
        return getEntityFlow
            .flatMapConcat { entity ->
                if (entity != null) {
                    flow {
                        gateway.cancel(entity)
                        RemoveEventSender(this@DownloadsManager, entity)(this)
                    }
                } else {
                    // With no row, the later gateway.remove and delete steps never run, and the
                    // returned flow completes without emitting.
                    emptyFlow()
                }
            }
            .flatMapConcat { gateway.remove(downloadId) }
            .flatMapConcat { removeEntityFlow }
    }

    fun resume(downloadId: Long): Flow<Unit> {
        return flow { emit(database.downloadDao().getById(downloadId)) }
            .flatMapConcat {
                if (it != null) {
                    flow { ResumePendingUpdate(it, this@DownloadsManager)(this) }
                } else {
                    // Unlike remove, a missing row still emits one Unit.
                    flowOf(Unit)
                }
            }
    }

    fun setStatusCallback(callback: (DownloadEvent) -> Unit) {
        // Replaces any earlier callback, so only the most recent caller receives events.
        gateway.downloadEventListener = callback
    }

    fun pause(downloadId: Long): Flow<Unit> = flow { PauseDownloadJob(gateway, downloadId)(this) }

    /**
     * The -1 defaults mean a size or time that is not known yet.
     */
    data class DownloadStatus(
        var downloadId: Long = -1,
        var status: Status = Status.RUNNING,
        var downloadedSize: Long = -1,
        var totalSize: Long = -1,
        var remainingTime: Long = -1,
    )

    sealed class DownloadEvent {
        class Label(val text: String): DownloadEvent()
        class Code(val text: String, val code: Int): DownloadEvent()
        class Message(val text: String): DownloadEvent()
        object Empty : DownloadEvent()
    }

    enum class Status(val code: Int) {
        ERROR(-1),
        PENDING(0),
        PREPARING(1),
        RUNNING(2),
        PAUSED(3),
        CONVERTING(4),
        SUCCESS(5),
    }
}
