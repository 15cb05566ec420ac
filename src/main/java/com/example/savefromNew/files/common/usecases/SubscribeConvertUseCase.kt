package com.example.savefromNew.files.common.usecases

import androidx.work.WorkManager

class SubscribeConvertUseCase(private val workManager: WorkManager) {

    /**
     * Emitted by ConvertStatusFlow once the first work item has finished.
     */
    object IdleStatus

    data class Running(val title: String, val subtitle: String)

}
