/*
 * Drives DownloadsService through onStartCommand with command extras (add, pause, resume, remove).
 * It checks the downloads table, the files on disk and the posted notifications. DownloadsTestRig
 * serves the bytes over local HTTP and polls the rows while idling the main looper. /big.bin is
 * served slowly so pause and remove can land mid-transfer. The rig is closed after each test,
 * which stops its server, the manager's coroutines and the database.
 */
package com.example.savefromNew.common.service.downloads

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.browser.quality.QualityPresenter.ActionAfter
import com.example.savefromNew.common.service.downloads.DownloadsManager.Status
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadsServiceTest {
    @get:Rule val koin = KoinStopper()
    private val context = RuntimeEnvironment.getApplication()
    private val rig = DownloadsTestRig(slowPaths = setOf("/big.bin"))
    private val service = Robolectric.buildService(DownloadsService::class.java).create().get()

    @After fun close() = rig.close()

    /**
     * Sends an intent carrying extra_command plus whatever block adds, with flags 0 and start id
     * 1.
     */
    private fun command(command: String, block: Intent.() -> Unit) =
        service.onStartCommand(Intent(context, DownloadsService::class.java).putExtra("extra_command", command).apply(block), 0, 1)

    /**
     * A plain mp4 download from the rig's server, with no additional URL and no after-action.
     */
    private fun download(path: String, name: String) =
        QualityPresenter.Download(name = name, domain = "www.example.com", extension = "mp4", url = rig.url(path), additionalUrl = "", actionAfter = ActionAfter.NONE)

    @Test
    fun addedDownloadsRunOneAfterAnotherIntoFilesWithNotifications() {
        rig.files["/one.mp4"] = ByteArray(3000) { it.toByte() }
        rig.files["/two.mp4"] = ByteArray(5000) { (it * 7).toByte() }
        command("command_add") { putParcelableArrayListExtra("extra_download", arrayListOf(download("/one.mp4", "first clip"), download("/two.mp4", "second"))) }

        // Collects the status pair each time both rows exist, while waiting for both to finish.
        val seenTogether = mutableSetOf<Pair<Status, Status>>()
        rig.await("both downloads") {
            val rows = rig.rows()
            if (rows.size == 2) seenTogether += rows[0].status to rows[1].status
            rows.size == 2 && rows.all { it.status == Status.SUCCESS }
        }
        // the second row waits while the first one is on its way
        assertFalse(seenTogether.any { (first, second) -> first != Status.SUCCESS && second !in setOf(Status.PENDING) })
        val (one, two) = rig.rows()
        // "first clip" is saved with its space as a dash and with _1 appended before the
        // extension.
        assertTrue(one.filePath.endsWith("first-clip_1.mp4"))
        assertArrayEquals(rig.files["/one.mp4"], File(one.filePath).readBytes())
        assertArrayEquals(rig.files["/two.mp4"], File(two.filePath).readBytes())

        // the finished download stays as a notification on the downloads channel
        val shown = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // Exactly one notification is left, on channel_id_downloads, and its text is the second
        // file's path.
        assertEquals(listOf("channel_id_downloads"), shown.map { it.channelId })
        assertEquals(two.filePath, shown.single().extras.getString("android.text"))
    }

    @Test
    fun pausedDownloadResumesToTheWholeFileAndRemovedOneGoesWithItsRow() {
        // 200 000 bytes cycling through values 0 to 250, so a resumed file with shifted or missing
        // bytes differs from the source.
        rig.files["/big.bin"] = ByteArray(200_000) { (it % 251).toByte() }
        command("command_add") { putParcelableArrayListExtra("extra_download", arrayListOf(download("/big.bin", "big"))) }
        // Waits until some bytes have arrived, so the pause cuts off a partial file.
        rig.await("running") { rig.rows().single().let { it.status == Status.RUNNING && it.downloadedSize > 0 } }

        // extra_id 1 is the only row's id.
        command("command_pause") { putExtra("extra_id", 1L) }
        rig.await("paused") { rig.rows().single().status == Status.PAUSED }
        val file = File(rig.rows().single().filePath)
        val partial = file.length()
        // Between 1 and 199 999 bytes, which shows the transfer stopped mid-file.
        assertTrue(partial in 1 until 200_000)

        command("command_resume") { putExtra("extra_id", 1L) }
        rig.await("finished") { rig.rows().single().status == Status.SUCCESS }
        // After resume, the file must equal the source byte for byte.
        assertArrayEquals(rig.files["/big.bin"], file.readBytes())

        command("command_add") { putParcelableArrayListExtra("extra_download", arrayListOf(download("/big.bin", "again"))) }
        rig.await("second running") { rig.rows().getOrNull(1)?.let { it.status == Status.RUNNING && it.downloadedSize > 0 } == true }
        val second = File(rig.rows()[1].filePath)
        // Row 2 is removed while it is still running. Both its row and its partial file have to
        // go.
        command("command_remove") { putExtra("extra_id", 2L) }
        rig.await("removed") { rig.rows().size == 1 }
        rig.await("file deleted") { !second.exists() }
    }

    @Test
    fun aMissingFileEndsInErrorAndTheNextDownloadStillRuns() {
        rig.files["/two.mp4"] = ByteArray(1000) { it.toByte() }
        // a merge stops when one of its parts fails
        val merge = download("/two.mp4", "merge").copy(additionalUrl = rig.url("/gone.m4a"), actionAfter = ActionAfter.MERGE)
        command("command_add") { putParcelableArrayListExtra("extra_download", arrayListOf(download("/gone.mp4", "gone"), merge, download("/two.mp4", "two"))) }
        // gone.mp4 gets a 404 and errors, and the merge errors on its missing audio. two still
        // succeeds, so earlier failures do not block the queue.
        rig.await("errors, then success") { rig.rows().map { it.status } == listOf(Status.ERROR, Status.ERROR, Status.SUCCESS) }
    }
}
