/*
 * Converts each input file to MP3 in turn as a WorkManager job, publishing progress before each
 * file and logging each success. Paths come from the input_paths array in the input data; a
 * missing or non-array value gives an empty list and immediate success. Each conversion runs to
 * completion inside FfmpegCommands before the loop moves to the next file.
 */
package com.example.savefromNew.common.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.io.File
import net.galvivik.helper.utils_api.UtilsApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ConvertWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams),
    KoinComponent {

    override suspend fun doWork(): Result {
        val paths: Array<String> = inputData.keyValueMap["input_paths"] as? Array<String> ?: emptyArray()
        val totalCount = paths.size

        for (i in paths.indices) {
            // Stopping is checked only between files, so a file already converting finishes first,
            // and a stop seen here reports failure.
            if (isStopped) return Result.failure()

            val inputPath = paths[i]
            val name = inputPath.substringAfterLast("/")

            // progress_converted counts the file being started, so with 3 paths it reads 1, 2, 3
            // and reaches the total before the last file is done.
            val progressData = workDataOf(
                "progress_total" to totalCount,
                "progress_converted" to i + 1,
                "progress_name" to name
            )
            setProgress(progressData)

            val outputPath = findUniqueMp3Path(inputPath)

            FfmpegCommands.runCommand(
                arrayOf("-i", inputPath, "-acodec", "libmp3lame", outputPath.toString()),
                ConversionCallback(this, outputPath)
            )
        }
        return Result.success()
    }

    /**
     * For /a/song.mp4 it tries /a/song.mp3, then /a/song(2).mp3, /a/song(3).mp3 and so on,
     * returning the first path with no existing file; a name without a dot keeps its whole path
     * before .mp3.
     */
    private fun findUniqueMp3Path(inputPath: String): String? {
        for (index in 1..Int.MAX_VALUE) {
            val counter = if (index > 1) "($index)" else ""
            val candidate = inputPath.substringBeforeLast(".") + counter + ".mp3"
            if (!File(candidate).exists()) {
                return candidate
            }
        }
        return null
    }

    private class ConversionCallback(
        private val worker: ConvertWorker,
        private val path: String?
    ) : FfmpegCommands.ExecutionCallback {
        override fun onSuccess() {
            // UtilsApi is resolved from Koin through the worker on each success and receives the
            // output path as its first argument.
            val utilsApi: UtilsApi = worker.get()
            utilsApi.logEvent(path.toString(), null, "com.example.savefromNew")
        }

        override fun onFailure() {
            // no-op
        }
    }
}
