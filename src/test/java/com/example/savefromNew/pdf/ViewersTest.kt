package com.example.savefromNew.pdf

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.brateren.PDFView
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.MediaStoreRows
import com.example.savefromNew.Phone
import com.example.savefromNew.R
import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.common.db.Database
import com.example.savefromNew.common.db.downloads.DownloadEntity
import com.example.savefromNew.common.service.downloads.DownloadsManager
import com.example.savefromNew.files.children.images.imageviewer.ImageViewerActivity
import com.example.savefromNew.files.common.FileItemsStore
import com.example.savefromNew.files.common.entities.FileItem
import com.example.savefromNew.files.dialogs.delete.DeleteDialog
import com.example.savefromNew.files.dialogs.share.ShareDialogFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The PDF viewer and the image viewer, opened as the files list and other apps open them. */
@RunWith(RobolectricTestRunner::class)
class ViewersTest {
    @get:Rule val koin = KoinStopper()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun file(name: String) = File(Environment.getExternalStorageDirectory(), name)

    /** A one-page PDF with its cross-reference table. */
    private fun pdf(name: String) = file(name).apply {
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = listOf("/Type /Catalog /Pages 2 0 R", "/Type /Pages /Kids [3 0 R] /Count 1", "/Type /Page /Parent 2 0 R /MediaBox [0 0 200 100]")
            .mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n<< $body >>\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 4\n0000000000 65535 f \n").append(offsets.joinToString("") { "%010d 00000 n \n".format(it) })
        writeText("${out}trailer\n<< /Size 4 /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    }

    private fun image(name: String) = file(name).apply {
        outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun aPdfFromTheFilesListShowsUnderItsNameAndShares() {
        val file = pdf("report.pdf")
        val viewer = Phone.open(PdfViewerActivity::class.java, Intent(app, PdfViewerActivity::class.java).putExtra("file_path", file.path))
        val toolbar = viewer.findViewById<Toolbar>(R.id.toolbar)
        assertEquals("report", toolbar.title)
        assertEquals(file, viewer.findViewById<PDFView>(R.id.pdf_view).file)
        toolbar.menu.performIdentifierAction(R.id.action_share, 0)
        assertTrue(Phone.waitUntil { viewer.supportFragmentManager.fragments.any { it is ShareDialogFragment } })
    }

    @Test
    fun aPdfViewedFromAnotherAppShowsUnderItsName() {
        val file = pdf("other.pdf")
        val viewer = Phone.open(PdfViewerActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(file)).setClass(app, PdfViewerActivity::class.java))
        assertEquals("other", viewer.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals(file, viewer.findViewById<PDFView>(R.id.pdf_view).file)
    }

    @Test
    fun theImageViewerPagesClearsTheNewRowSharesAndDeletesThenCloses() {
        Robolectric.buildContentProvider(MediaStoreRows::class.java).create("media")
        val files = listOf(image("a.png"), image("b.png"))
        val dao = GlobalContext.get().get<Database>().downloadDao()
        runBlocking { dao.insert(DownloadEntity(DownloadsManager.Status.SUCCESS, 0, 0, 0, "https://example.com/b", "", "example.com", "b", "png", QualityPresenter.ActionAfter.NONE, files[1].path)) }
        GlobalContext.get().get<FileItemsStore>().replaceFiles(files.map { FileItem(it.name, it.path, "png", 0) })
        val viewer = Phone.open(ImageViewerActivity::class.java, ImageViewerActivity.createIntent(app, emptyList(), 1, true))
        val pager = viewer.findViewById<ViewPager2>(R.id.view_pager_images)
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        assertTrue(Phone.waitUntil { runBlocking { dao.observeAll().first() }.isNullOrEmpty() })

        val menu = viewer.findViewById<Toolbar>(R.id.toolbar).menu
        menu.performIdentifierAction(R.id.action_share, 0)
        assertTrue(Phone.waitUntil { viewer.supportFragmentManager.fragments.any { it is ShareDialogFragment } })
        menu.performIdentifierAction(R.id.action_delete, 0)
        fun delete() = viewer.supportFragmentManager.fragments.firstOrNull { it is DeleteDialog } as DeleteDialog?
        assertTrue(Phone.waitUntil { delete()?.dialog?.isShowing == true })
        (delete()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(Phone.waitUntil { viewer.isFinishing })
        assertFalse(files[1].exists())
        assertTrue(files[0].exists())
    }

    @Test
    fun anImageSentFromAnotherAppShowsWithoutDelete() {
        val send = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image("c.png")))
        val viewer = Phone.open(ImageViewerActivity::class.java, send.setClass(app, ImageViewerActivity::class.java))
        assertEquals(1, viewer.findViewById<ViewPager2>(R.id.view_pager_images).adapter!!.itemCount)
        assertFalse(viewer.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_delete).isVisible)
    }
}
