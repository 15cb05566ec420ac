package com.example.savefromNew.files

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.startup.InitializationProvider
import androidx.recyclerview.widget.RecyclerView
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.Phone
import com.example.savefromNew.R
import com.example.savefromNew.files.children.allfiles.AllFilesFragment
import com.example.savefromNew.files.children.allfiles.createfolder.CreateNewFolderDialog
import com.example.savefromNew.files.children.allfiles.moveto.FileMoveToDialog
import com.example.savefromNew.files.dialogs.delete.DeleteDialog
import com.example.savefromNew.files.dialogs.info.FileInfoDialog
import com.example.savefromNew.files.dialogs.menu.FilesMenuDialog
import com.example.savefromNew.files.dialogs.rename.RenameFileDialog
import com.example.savefromNew.files.dialogs.share.ShareDialogFragment
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.common.db.Database
import com.example.savefromNew.common.db.downloads.DownloadEntity
import com.example.savefromNew.common.service.downloads.DownloadsManager
import com.example.savefromNew.files.downloads.menu.DownloadsMenuDialog
import com.example.savefromNew.pdf.PdfViewerActivity
import com.google.android.material.tabs.TabLayout
import android.widget.TextView
import com.example.savefromNew.onboarding.usecases.FirstLaunchPrefs
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The files tab's selection, toolbar, file dialogs, search and download rows, reached as a user does from MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class FileActionsTest {
    @get:Rule val koin = KoinStopper()

    private val root get() = Environment.getExternalStorageDirectory()
    private lateinit var all: AllFilesFragment

    private fun openFiles(vararg names: String) {
        names.forEach { File(root, it).writeText(it) }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        runBlocking { GlobalContext.get().get<DataStore<Preferences>>().edit { it[FirstLaunchPrefs.FIRST_LAUNCH_KEY] = false } }
        val main = Phone.open(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_bar).findViewById<View>(R.id.navigation_files).performClick()
        assertTrue(Phone.waitUntil {
            (main.supportFragmentManager.findFragmentByTag("files_tag") as? FilesFragment)?.childFragmentManager?.fragments
                ?.filterIsInstance<AllFilesFragment>()?.firstOrNull()?.takeIf { it.view != null }?.also { all = it } != null
        })
        assertTrue(Phone.waitUntil { names.all { row(it) != null } })
    }

    private fun row(name: String, list: RecyclerView = all.requireView().findViewById(R.id.rv_all_files)): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in Phone.texts(it) }

    private fun toolbarClick(id: Int) {
        val files = all.requireParentFragment().requireView()
        assertTrue(files.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0))
    }

    private inline fun <reified T : DialogFragment> shown(): T {
        var found: T? = null
        assertTrue(Phone.waitUntil {
            found = all.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.dialog?.isShowing == true }
            found != null
        })
        return found!!
    }

    private fun menu(name: String, item: Int) {
        row(name)!!.findViewById<View>(R.id.iv_menu).performClick()
        shown<FilesMenuDialog>().requireView().findViewById<View>(item).performClick()
    }

    private fun Dialog.ok() = (this as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    private fun selected() = all.presenter.selectedItems.map { File(it).name }.toSet()

    @Before
    fun asThePhoneStartsTheApp() {
        // FileProvider keeps each authority's roots in a static map; every test has its own storage.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Robolectric creates no provider of the manifest: the startup one initialises WorkManager.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.example.savefromNew.androidx-startup")
    }

    @Test
    fun aLongPressSelectsAndTheToolbarSelectsAllSharesAndClears() {
        openFiles("a.txt", "b.txt")
        row("a.txt")!!.performLongClick()
        assertTrue(Phone.waitUntil { selected() == setOf("a.txt") })
        toolbarClick(R.id.action_select_all)
        assertTrue(Phone.waitUntil { selected() == setOf("a.txt", "b.txt") })
        toolbarClick(R.id.action_share)
        assertEquals(2, shown<ShareDialogFragment>().requireArguments().getStringArrayList("argument_paths")?.size)
        toolbarClick(R.id.action_unselect_all)
        assertTrue(Phone.waitUntil { selected().isEmpty() })
    }

    @Test
    fun aNewFolderIsMadeAndListed() {
        openFiles("a.txt")
        toolbarClick(R.id.action_new_folder)
        val dialog = shown<CreateNewFolderDialog>().dialog!!
        dialog.findViewById<View>(R.id.til_name).let { (it as com.google.android.material.textfield.TextInputLayout).editText!!.setText("Clips") }
        dialog.ok()
        assertTrue(Phone.waitUntil { row("Clips") != null })
        assertTrue(File(root, "Clips").isDirectory)
    }

    @Test
    fun selectedFilesMoveToThePickedFolder() {
        File(root, "Dest").mkdir()
        openFiles("a.txt", "b.txt")
        row("a.txt")!!.performLongClick()
        assertTrue(Phone.waitUntil { selected() == setOf("a.txt") })
        toolbarClick(R.id.action_move_to)
        val move = shown<FileMoveToDialog>().requireView()
        val list = move.findViewById<RecyclerView>(R.id.rv_move_to)
        assertTrue(Phone.waitUntil { (0 until list.childCount).any { "Dest" in Phone.texts(list.getChildAt(it)) } })
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Dest" in Phone.texts(it) }.performClick()
        assertTrue(Phone.waitUntil { (0 until list.childCount).none { "Dest" in Phone.texts(list.getChildAt(it)) } })
        move.findViewById<View>(R.id.btn_move_here).performClick()
        assertTrue(Phone.waitUntil { File(root, "Dest/a.txt").exists() && row("a.txt") == null })
        assertFalse(File(root, "a.txt").exists())
    }

    @Test
    fun theFileMenuSelectsTheRow() {
        openFiles("a.txt", "b.txt")
        menu("b.txt", R.id.tv_select)
        assertTrue(Phone.waitUntil { selected() == setOf("b.txt") })
    }

    @Test
    fun deleteRemovesTheFileAndItsRow() {
        openFiles("a.txt", "b.txt")
        menu("a.txt", R.id.tv_delete)
        shown<DeleteDialog>().dialog!!.ok()
        assertTrue(Phone.waitUntil { row("a.txt") == null && !File(root, "a.txt").exists() })
        assertTrue(row("b.txt") != null)
    }

    @Test
    fun renameRenamesTheFileAndItsRow() {
        openFiles("a.txt")
        menu("a.txt", R.id.tv_rename)
        val dialog = shown<RenameFileDialog>().dialog!!
        val name = (dialog.findViewById<View>(R.id.til_name) as com.google.android.material.textfield.TextInputLayout).editText!!
        assertEquals("a", name.text.toString())
        name.setText("c")
        dialog.ok()
        assertTrue(Phone.waitUntil { row("c.txt") != null && File(root, "c.txt").exists() })
        assertFalse(File(root, "a.txt").exists())
    }

    @Test
    fun shareSendsTheFilesThroughOneChooser() {
        openFiles("a.txt")
        menu("a.txt", R.id.tv_share)
        val share = shown<ShareDialogFragment>()
        (share.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val phone = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(Phone.waitUntil { phone.peekNextStartedActivity() != null })
        val chooser = phone.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals(1, send.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)?.size)
    }

    @Test
    fun fileInfoShowsNamePathAndSize() {
        openFiles("a.txt")
        menu("a.txt", R.id.tv_info)
        val texts = Phone.texts(shown<FileInfoDialog>().dialog!!.window!!.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("a.txt", File(root, "a.txt").path, "5 B", "txt")))
    }

    @Test
    fun searchFindsMediaAndPdfNamesUnderTheRootAndOpensAHit() {
        File(root, "Docs").mkdir()
        File(root, "Docs/clip.pdf").writeText("pdf")
        openFiles("clip.txt", "clip.mp3")
        val files = all.requireParentFragment()
        files.requireView().findViewById<View>(R.id.cl_search).performClick()
        var search: View? = null
        assertTrue(Phone.waitUntil { search = files.childFragmentManager.findFragmentByTag("search_tag")?.view; search != null })
        search!!.findViewById<EditText>(R.id.et_search).setText("clip")
        val hits = search!!.findViewById<RecyclerView>(R.id.rv_search)
        assertTrue(Phone.waitUntil { row("clip.pdf", hits) != null && row("clip.mp3", hits) != null })
        assertEquals(null, row("clip.txt", hits))
        row("clip.pdf", hits)!!.performClick()
        val pdf = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PdfViewerActivity::class.java.name, pdf.component?.className)
        assertEquals(File(root, "Docs/clip.pdf").path, pdf.getStringExtra("file_path"))
    }

    /** Inserts a download row and gives its id. */
    private fun download(status: DownloadsManager.Status, name: String) = runBlocking {
        val dao = GlobalContext.get().get<Database>().downloadDao()
        dao.insert(DownloadEntity(
            status, 10, 100, 0, "https://example.com/$name", "", "example.com", name, "mp4", QualityPresenter.ActionAfter.NONE, "$root/$name.mp4"
        ))
        dao.observeAll().first()!!.first { it.name == name }.rowId
    }

    /** The phone's media store, with no media in it. */
    class NoMedia : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) = MatrixCursor(projection)
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private fun videoRows(): RecyclerView {
        val files = all.requireParentFragment()
        files.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        var list: RecyclerView? = null
        assertTrue(Phone.waitUntil { list = files.childFragmentManager.findFragmentByTag("f1")?.view?.findViewById(R.id.rv_video); list != null })
        return list!!
    }

    @Test
    fun tappingADownloadRowPausesOrResumesItThroughTheService() {
        Robolectric.setupContentProvider(NoMedia::class.java, MediaStore.AUTHORITY)
        val running = download(DownloadsManager.Status.RUNNING, "run")
        val failed = download(DownloadsManager.Status.ERROR, "bad")
        openFiles()
        val list = videoRows()
        assertTrue(Phone.waitUntil { row("run", list) != null && row("bad", list) != null })
        val phone = shadowOf(RuntimeEnvironment.getApplication())
        row("run", list)!!.findViewById<View>(R.id.fl_progress).performClick()
        phone.nextStartedService.let { assertEquals("command_pause" to running, it.getStringExtra("extra_command") to it.getLongExtra("extra_id", -1)) }
        row("bad", list)!!.findViewById<View>(R.id.fl_progress).performClick()
        phone.nextStartedService.let { assertEquals("command_resume" to failed, it.getStringExtra("extra_command") to it.getLongExtra("extra_id", -1)) }
    }

    @Test
    fun theDownloadsMenuRetriesAndRemoves() {
        Robolectric.setupContentProvider(NoMedia::class.java, MediaStore.AUTHORITY)
        // While one download runs, a retried one waits in the queue.
        download(DownloadsManager.Status.RUNNING, "run")
        val id = download(DownloadsManager.Status.ERROR, "bad")
        openFiles()
        val list = videoRows()
        assertTrue(Phone.waitUntil { row("bad", list) != null })
        val dao = GlobalContext.get().get<Database>().downloadDao()
        row("bad", list)!!.findViewById<View>(R.id.iv_menu).performClick()
        val video = all.requireParentFragment().childFragmentManager.findFragmentByTag("f1")!!
        var menu: View? = null
        assertTrue(Phone.waitUntil { menu = video.childFragmentManager.fragments.filterIsInstance<DownloadsMenuDialog>().firstOrNull()?.view; menu != null })
        val retry = menu!!.findViewById<TextView>(R.id.tv_pause)
        assertEquals(video.getString(R.string.downloads_menu_retry), retry.text.toString())
        retry.performClick()
        assertTrue(Phone.waitUntil { runBlocking { dao.getById(id) }?.status == DownloadsManager.Status.PENDING })
        menu!!.findViewById<View>(R.id.tv_remove).performClick()
        assertTrue(Phone.waitUntil { runBlocking { dao.getById(id) } == null && row("bad", list) == null })
    }
}
