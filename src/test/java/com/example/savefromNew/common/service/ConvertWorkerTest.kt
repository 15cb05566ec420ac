/*
 * Runs ConvertWorker through a real WorkManager on two generated videos and checks that an mp3 is
 * written next to each. When the plain name is already taken, a counter is added to the new name.
 * The inputs are made with FfmpegCommands and passed as the input_paths array. The test then polls
 * the work state while idling the main looper, for at most 30 s.
 */
package com.example.savefromNew.common.service

import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.example.savefromNew.KoinStopper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class ConvertWorkerTest {
    @get:Rule val koin = KoinStopper()

    @Test
    fun workWritesAnMp3BesideEachVideo() {
        val context = RuntimeEnvironment.getApplication()
        // the manifest's startup provider, which Robolectric does not run
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        val dir = Files.createTempDirectory("convert").toFile()
        // The space in "a b.mp4" is kept, and the assert below expects "a b.mp3".
        val inputs = listOf("a b.mp4", "c.mp4").map { File(dir, it).path }
        inputs.forEach { path ->
            FfmpegCommands.runCommand(arrayOf("-f", "lavfi", "-i", "sine=duration=1", "-f", "lavfi", "-i", "testsrc=duration=1:size=32x32:rate=5", "-c:v", "mpeg4", path), object : FfmpegCommands.ExecutionCallback {
                override fun onSuccess() {}
                override fun onFailure() = throw AssertionError("no input $path")
            })
        }
        // Occupies c.mp3 so the worker has to pick another name for c.mp4's audio.
        File(dir, "c.mp3").writeText("taken")

        val request = OneTimeWorkRequestBuilder<ConvertWorker>().setInputData(workDataOf("input_paths" to inputs.toTypedArray())).build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        val end = System.currentTimeMillis() + 30_000
        // A null info or an unfinished state keeps the loop running until 30 s pass. After that,
        // the SUCCEEDED assert reports the state it found.
        while (workManager.getWorkInfoById(request.id).get()?.state?.isFinished != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get().state)
        assertTrue(File(dir, "a b.mp3").length() > 0)
        // a taken name gets a counter
        assertEquals("taken", File(dir, "c.mp3").readText())
        // c.mp4 becomes c(2).mp3 because c.mp3 exists.
        assertTrue(File(dir, "c(2).mp3").length() > 0)
    }
}
