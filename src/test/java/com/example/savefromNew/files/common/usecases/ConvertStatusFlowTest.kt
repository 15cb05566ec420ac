/*
 * Feeds a fixed sequence of WorkManager state lists into ConvertStatusFlow and checks the status
 * each list turns into, in order. The info helper builds a WorkInfo with a random id, empty output
 * and no tags, so only the state and the progress data differ between cases.
 */
package com.example.savefromNew.files.common.usecases

import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.workDataOf
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.UUID

/** What the video tab's progress row is told, from the conversion work's states. */
class ConvertStatusFlowTest {
    private fun info(state: WorkInfo.State, progress: Data = Data.EMPTY) = WorkInfo(UUID.randomUUID(), state, Data.EMPTY, emptyList(), progress, 0)

    @Test
    fun noWorkIsNothingFinishedWorkIsIdleAndRunningWorkShowsItsFileAndCount() = runBlocking {
        val running = info(WorkInfo.State.RUNNING, workDataOf("progress_total" to 5, "progress_converted" to 2, "progress_name" to "a.mp4"))
        val statuses = ConvertStatusFlow(flowOf(
            emptyList(), listOf(info(WorkInfo.State.SUCCEEDED)), listOf(running), listOf(info(WorkInfo.State.ENQUEUED))
        )).toList()
        // An empty list gives null and a succeeded job the idle status. The running job's count is
        // converted/total, 2 of 5 as "2/5", and an enqueued job, which has no progress data, gives
        // Running with both strings empty.
        assertEquals(listOf(null, SubscribeConvertUseCase.IdleStatus, SubscribeConvertUseCase.Running("a.mp4", "2/5"), SubscribeConvertUseCase.Running("", "")), statuses)
    }
}
