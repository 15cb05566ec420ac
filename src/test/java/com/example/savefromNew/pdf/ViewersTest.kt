/*
 * Robolectric tests of the PDF and image viewers, run in native graphics mode with the
 * PDFBox-backed PdfRenderer shadows, so real pages are drawn and can be checked pixel by pixel.
 * Files are written to the external storage root. Each viewer is reached both from the app's own
 * lists and from ACTION_VIEW or ACTION_SEND intents as another app would send them. The openFiles,
 * page, tap and settings helpers come from the files test package, and Phone opens activities and
 * polls.
 */
package com.example.savefromNew.pdf

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.MediaStoreRows
import com.example.savefromNew.Phone
import com.example.savefromNew.R
import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.common.db.Database
import com.example.savefromNew.common.db.downloads.DownloadEntity
import com.example.savefromNew.common.service.downloads.DownloadsManager
import com.example.savefromNew.common.utils.getUriForFile
import com.example.savefromNew.files.children.images.imageviewer.ImageViewerActivity
import com.example.savefromNew.files.common.FileItemsStore
import com.example.savefromNew.files.common.entities.FileItem
import com.example.savefromNew.files.dialogs.delete.DeleteDialog
import com.example.savefromNew.files.dialogs.share.ShareDialogFragment
import com.example.savefromNew.files.dialogs.sort.usecases.SortingPreferences.Companion.SORTING_KEY
import com.example.savefromNew.files.openFiles
import com.example.savefromNew.files.page
import com.example.savefromNew.files.settings
import com.example.savefromNew.files.tap
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The PDF viewer and the image viewer, opened as the files list and other apps open them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfPage::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewersTest {
    @get:Rule val koin = KoinStopper()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun file(name: String) = File(Environment.getExternalStorageDirectory(), name)

    /** A two-page PDF, a black block on each page. */
    private fun pdf(name: String) = file(name).apply {
        PDDocument().use { pdf ->
            repeat(2) { PDPageContentStream(pdf, PDPage(PDRectangle(200f, 100f)).also(pdf::addPage)).use { it.addRect(50f, 25f, 100f, 50f); it.fill() } }
            pdf.save(this)
        }
    }

    private fun image(name: String) = file(name).apply {
        // A blank 4×4 PNG; its content is never checked, only that the viewers load it.
        outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Whether [view], drawn as the screen draws it, shows black. */
    private fun showsBlack(view: View) = view.width > 0 && Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).let {
        view.draw(Canvas(it))
        IntArray(it.width * it.height).apply { it.getPixels(this, 0, it.width, 0, 0, it.width, it.height) }.contains(Color.BLACK)
    }

    @Test
    fun aPdfFromTheFilesTabShowsItsPagesUnderItsNameAndShares() {
        pdf("report.pdf")
        // Sorting by name fixes the list order, so the tap at position 1 hits the PDF.
        settings { it[SORTING_KEY] = "NAME" }
        val list = page<Fragment>(openFiles().second, 0).requireView().findViewById<RecyclerView>(R.id.rv_all_files)
        assertTrue(Phone.waitUntil { list.adapter?.itemCount == 2 })
        tap(list, 1)
        val viewer = Phone.openStarted() as PdfViewerActivity
        val toolbar = viewer.findViewById<Toolbar>(R.id.toolbar)
        // The title is the file name without its .pdf extension.
        assertEquals("report", toolbar.title)
        // Black shows only once pages drawn through ShadowPdfPage reach the view.
        assertTrue(Phone.waitUntil { showsBlack(viewer.findViewById(R.id.pdf_view)) })
        // performIdentifierAction runs the menu item's handler directly, without a toolbar click.
        toolbar.menu.performIdentifierAction(R.id.action_share, 0)
        assertTrue(Phone.waitUntil { viewer.supportFragmentManager.fragments.any { it is ShareDialogFragment } })
    }

    @Test
    fun aPdfViewedFromAnotherAppShowsUnderItsName() {
        val file = pdf("other.pdf")
        val viewer = Phone.open(PdfViewerActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(file)).setClass(app, PdfViewerActivity::class.java))
        assertEquals("other", viewer.findViewById<Toolbar>(R.id.toolbar).title)
    }

    @Test
    fun theImageViewerPagesClearsTheNewRowSharesAndDeletesThenCloses() {
        // Registers MediaStoreRows under the "media" authority, the one MediaStore Uris use.
        Robolectric.buildContentProvider(MediaStoreRows::class.java).create("media")
        val files = listOf(image("a.png"), image("b.png"))
        val dao = GlobalContext.get().get<Database>().downloadDao()
        // A finished download whose path is b.png; viewing that image should remove the row, which
        // the wait below checks.
        runBlocking { dao.insert(DownloadEntity(DownloadsManager.Status.SUCCESS, 0, 0, 0, "https://example.com/b", "", "example.com", "b", "png", QualityPresenter.ActionAfter.NONE, files[1].path)) }
        // The intent passes an empty list and index 1, and the two pages come from FileItemsStore,
        // filled here.
        GlobalContext.get().get<FileItemsStore>().replaceFiles(files.map { FileItem(it.name, it.path, "png", 0) })
        val viewer = Phone.open(ImageViewerActivity::class.java, ImageViewerActivity.createIntent(app, emptyList(), 1, true))
        val pager = viewer.findViewById<ViewPager2>(R.id.view_pager_images)
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        // isNullOrEmpty accepts either a null or an empty result from observeAll.
        assertTrue(Phone.waitUntil { runBlocking { dao.observeAll().first() }.isNullOrEmpty() })

        val menu = viewer.findViewById<Toolbar>(R.id.toolbar).menu
        menu.performIdentifierAction(R.id.action_share, 0)
        assertTrue(Phone.waitUntil { viewer.supportFragmentManager.fragments.any { it is ShareDialogFragment } })
        menu.performIdentifierAction(R.id.action_delete, 0)
        // Looked up on each call, since the dialog fragment appears some time after the menu
        // action.
        fun delete() = viewer.supportFragmentManager.fragments.firstOrNull { it is DeleteDialog } as DeleteDialog?
        assertTrue(Phone.waitUntil { delete()?.dialog?.isShowing == true })
        (delete()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Only the image on screen, b.png at index 1, is deleted, and the viewer then finishes.
        assertTrue(Phone.waitUntil { viewer.isFinishing })
        assertFalse(files[1].exists())
        assertTrue(files[0].exists())
    }

    @Test
    fun anImageSentFromAnotherAppShowsWithoutDeleteOrShare() {
        // A share with EXTRA_STREAM and no list, as another app sends it; the viewer shows just
        // that image and hides delete and share.
        val send = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, getUriForFile(image("c.png"), app))
        val viewer = Phone.open(ImageViewerActivity::class.java, send.setClass(app, ImageViewerActivity::class.java))
        assertEquals(1, viewer.findViewById<ViewPager2>(R.id.view_pager_images).adapter!!.itemCount)
        assertFalse(viewer.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_delete).isVisible)
        assertFalse(viewer.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_share).isVisible)
    }
}
