/*
 * Maps each upstream list of WorkInfo to one status value by looking only at its first entry. An
 * empty list gives null, and finished work gives SubscribeConvertUseCase.IdleStatus. Otherwise the
 * result is a Running whose title is the progress name. collect wraps the downstream collector so
 * that every upstream list leads to one emission.
 */
package com.example.savefromNew.files.common.usecases

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConvertStatusFlow(private val upstream: Flow<List<WorkInfo>>) : Flow<Any?> {
    class ConvertStatusCollector(private val collector: FlowCollector<Any?>) :
        FlowCollector<List<WorkInfo>> {
        override suspend fun emit(value: List<WorkInfo>) {

            val workInfo = value.getOrNull(0)
            val workInfoData = when {
                workInfo == null -> null
                workInfo.state.isFinished -> SubscribeConvertUseCase.IdleStatus
                else -> {

                    // A missing key, or a value that is not an Int, becomes 0.
                    val progress = (workInfo.progress.keyValueMap["progress_total"] as? Int) ?: 0
                    val converted = (workInfo.progress.keyValueMap["progress_converted"] as? Int) ?: 0
                    val title = workInfo.progress.getString("progress_name").orEmpty()
                    // A total of 0 gives an empty subtitle; converted 3 of 10 gives "3/10".
                    val subtitle = if (progress != 0) {
                        "$converted/$progress"
                    } else {
                        ""
                    }
                    SubscribeConvertUseCase.Running(title = title, subtitle = subtitle)

                }
            }



            return collector.emit(workInfoData)
        }

    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ConvertStatusCollector(collector))
    }


}
