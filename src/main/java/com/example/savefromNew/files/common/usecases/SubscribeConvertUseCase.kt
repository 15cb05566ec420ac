package com.example.savefromNew.files.common.usecases

import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.example.savefromNew.common.service.ConvertWorker
import kotlinx.coroutines.flow.Flow

class SubscribeConvertUseCase(private val workManager: WorkManager) {

    /**
     * Emitted by ConvertStatusFlow once the first work item has finished.
     */
    object IdleStatus

    data class Running(val title: String, val subtitle: String)

    /**
     * Status of the conversion work, found by the worker's class name that WorkManager tags every
     * request with: null, IdleStatus or Running.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): Flow<Any?> = ConvertStatusFlow(
        LiveDataAsFlow(workManager.getWorkInfosByTagLiveData(ConvertWorker::class.java.name) as LiveData<Any>)
            .asFlow() as Flow<List<WorkInfo>>
    )

}
