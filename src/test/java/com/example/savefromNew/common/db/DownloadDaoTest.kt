/*
 * Exercises the downloads DAO against an in-memory Room database. Two rows are inserted and read
 * back through the observe flow, one is fully updated and then given progress, paths are filtered
 * by extension, and rows are deleted by path and by id. Each test instance gets its own database,
 * closed after the test. Main-thread queries are allowed so runBlocking can call the DAO directly
 * from the test thread.
 */
package com.example.savefromNew.common.db

import android.app.Application
import androidx.room.Room
import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.common.db.downloads.DownloadEntity
import com.example.savefromNew.common.service.downloads.DownloadsManager.Status
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The downloads table through the hand-written Database_Impl and DownloadDaoImpl. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadDaoTest {
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java)
        .allowMainThreadQueries().build()
    private val dao = database.downloadDao()

    @After fun close() = database.close()

    private fun entity(name: String, extension: String, status: Status = Status.PENDING) = DownloadEntity(
        status, 0, -1, 0, "http://host/$name", "", "host", name, extension,
        QualityPresenter.ActionAfter.NONE, "/files/$name.$extension",
    )

    @Test
    fun rowsAreInsertedUpdatedQueriedAndDeleted() = runBlocking {
        dao.insertAll(listOf(entity("a", "mp4"), entity("b", "mp3")))
        val (a, b) = dao.observeAll().first()!!
        // Ids follow insertion order from 1, so a gets 1 and b gets 2.
        assertEquals(listOf(1L, 2L), listOf(a.rowId, b.rowId))

        // a full update keeps the row's id; a progress update touches only status and sizes
        dao.update(a.copy(filePath = "/files/a2.mp4").also { it.rowId = a.rowId })
        dao.updateProgress(a.rowId, Status.SUCCESS, 10, 10, 0)
        val stored = dao.getById(a.rowId)!!
        assertEquals("/files/a2.mp4", stored.filePath)
        assertEquals(Status.SUCCESS, stored.status)
        assertEquals(10L, stored.totalSize)

        // paths are looked up by extension
        assertEquals(listOf("/files/b.mp3"), dao.observeFilePaths(listOf("mp3")).first())

        // only finished rows go by path
        dao.deleteByFilePaths(setOf("/files/a2.mp4", "/files/b.mp3"))
        // a is SUCCESS after the progress update and is deleted by its path. b is still PENDING
        // and keeps its row, so only b's id is left.
        assertEquals(listOf(b.rowId), dao.observeAll().first()!!.map { it.rowId })
        dao.deleteById(b.rowId)
        assertNull(dao.getById(b.rowId))
    }
}
