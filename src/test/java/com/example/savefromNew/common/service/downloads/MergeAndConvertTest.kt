/*
 * Checks that a MERGE download joins a video and an audio file into one mp4, and that a CONVERT
 * download turns audio into an mp3. The input media is generated with ffmpeg and served by
 * DownloadsTestRig. Both downloads are added through the manager directly. The test waits for both
 * rows to reach SUCCESS, then inspects the outputs by running ffmpeg on them and reading the
 * printed stream list. It also checks that the output folder holds only the two results.
 */
package com.example.savefromNew.common.service.downloads

import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegSession
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.browser.quality.QualityPresenter.ActionAfter
import com.example.savefromNew.common.service.FfmpegCommands
import com.example.savefromNew.common.service.downloads.DownloadsManager.Status
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** MERGE and CONVERT downloads end in ffmpeg runs of the machine's binary. */
@RunWith(RobolectricTestRunner::class)
class MergeAndConvertTest {
    @get:Rule val koin = KoinStopper()
    private val rig = DownloadsTestRig()

    @After fun close() = rig.close()

    /**
     * Generates a short clip into a temp mp4 and returns its bytes, deleting the file. -y lets
     * ffmpeg overwrite the empty file that createTempFile made.
     */
    private fun media(args: String): ByteArray {
        val out = File.createTempFile("media", ".mp4")
        FfmpegCommands.runCommand("-y $args -f mp4 '${out.path}'", object : FfmpegCommands.ExecutionCallback {
            override fun onSuccess() {}
            override fun onFailure() = throw AssertionError("ffmpeg failed: $args")
        })
        return out.readBytes().also { out.delete() }
    }

    /**
     * ffmpeg given only an input prints that input's streams before stopping for lack of an
     * output. The session output is searched for codec names below.
     */
    private fun streams(path: String) =
        FFmpegSession.create(arrayOf("-i", path)).also { FFmpegKitConfig.ffmpegExecute(it) }.output

    @Test
    fun mergeGivesOneMp4AndConvertGivesAnMp3() {
        rig.files["/video"] = media("-f lavfi -i testsrc=duration=1:size=64x64:rate=5 -c:v mpeg4")
        // The same aac audio is both the merge's second part and the convert input.
        rig.files["/audio"] = media("-f lavfi -i sine=frequency=440:duration=1 -c:a aac")
        val downloads = listOf(
            QualityPresenter.Download("clip", "example.com", "mp4", url = rig.url("/video"), additionalUrl = rig.url("/audio"), actionAfter = ActionAfter.MERGE),
            QualityPresenter.Download("song", "example.com", "mp3", url = rig.url("/audio"), additionalUrl = "", actionAfter = ActionAfter.CONVERT),
        )
        // Collects the flow that add returns to its end before waiting on the rows.
        runBlocking { rig.manager.add(downloads).collect {} }
        rig.await("merge and conversion") { rig.rows().let { rows -> rows.size == 2 && rows.all { it.status == Status.SUCCESS } } }

        val (merged, converted) = rig.rows()
        // The merged file name carries _1 and the converted one _2, following the order of the
        // downloads list.
        assertTrue(merged.filePath.endsWith("clip_1.mp4"))
        val mergedStreams = streams(merged.filePath)
        // The stream text is the failure message, so a failure shows what ffmpeg found.
        assertTrue(mergedStreams, "Video: mpeg4" in mergedStreams && "Audio: aac" in mergedStreams)
        // no parts left beside the results (the HTTP log goes to that folder too)
        assertEquals(listOf("clip_1.mp4", "song_2.mp3"), File(merged.filePath).parentFile!!.list()!!.sorted() - "logs.txt")
        assertTrue(converted.filePath.endsWith("song_2.mp3"))
        assertTrue("Audio: mp3" in streams(converted.filePath))
    }
}
