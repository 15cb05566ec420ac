/*
 * Drives the files tab of MainActivity through its views under Robolectric, on a screen 2000 dp
 * tall. openFiles writes files under external storage, grants storage and sets the first-launch
 * flag to false. It then opens MainActivity and switches to the files tab. row finds a laid-out
 * list item by its exact text, shown waits for a showing dialog of a given type, and menu opens a
 * row's file menu. Each test taps rows, toolbar items and dialog buttons. It then checks files on
 * disk, the presenter's selection, started intents or download rows in the database. Views update
 * asynchronously, so most checks go through Phone.waitUntil.
 */
package com.example.savefromNew.files

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.MediaStoreRows
import com.example.savefromNew.Phone
import com.example.savefromNew.R
import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.common.db.Database
import com.example.savefromNew.common.db.downloads.DownloadEntity
import com.example.savefromNew.common.service.downloads.DownloadsManager.Status
import com.example.savefromNew.files.children.allfiles.AllFilesFragment
import com.example.savefromNew.files.children.allfiles.createfolder.CreateNewFolderDialog
import com.example.savefromNew.files.children.allfiles.moveto.FileMoveToDialog
import com.example.savefromNew.files.dialogs.delete.DeleteDialog
import com.example.savefromNew.files.dialogs.info.FileInfoDialog
import com.example.savefromNew.files.dialogs.menu.FilesMenuDialog
import com.example.savefromNew.files.dialogs.rename.RenameFileDialog
import com.example.savefromNew.files.dialogs.share.ShareDialogFragment
import com.example.savefromNew.files.downloads.menu.DownloadsMenuDialog
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.onboarding.usecases.FirstLaunchPrefs
import com.example.savefromNew.pdf.PdfViewerActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

/** Selection, file dialogs, search and download rows of the files tab, used as a user does from MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class FileActionsTest {
    @get:Rule val koin = KoinStopper()

    /**
     * Read on every use.
     */
    private val root get() = Environment.getExternalStorageDirectory()
    private val phone get() = shadowOf(RuntimeEnvironment.getApplication())
    private val dao get() = GlobalContext.get().get<Database>().downloadDao()
    /**
     * Set by openFiles once an AllFilesFragment in the files tab has a view.
     */
    private lateinit var all: AllFilesFragment
    /**
     * The files tab fragment, which holds the toolbar, the search entry, the tabs and the
     * search_tag and f1 children.
     */
    private val files get() = all.requireParentFragment()

    /**
     * Each file's content is its own name, so "a.txt" is 5 bytes. A name may include a folder,
     * such as "Old/a.txt". Only the part before "/" is then waited for as a row, so "Old" must be
     * listed.
     */
    private fun openFiles(vararg names: String) {
        names.forEach { File(root, it).writeText(it) }
        Phone.allowStorage()
        runBlocking { GlobalContext.get().get<DataStore<Preferences>>().edit { it[FirstLaunchPrefs.FIRST_LAUNCH_KEY] = false } }
        val main = Phone.open(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_bar).findViewById<View>(R.id.navigation_files).performClick()
        // Passes once files_tag has an AllFilesFragment child with a view; that fragment is kept
        // in all.
        assertTrue(Phone.waitUntil {
            main.supportFragmentManager.findFragmentByTag("files_tag")?.childFragmentManager?.fragments
                ?.filterIsInstance<AllFilesFragment>()?.firstOrNull { it.view != null }?.also { all = it } != null
        })
        // Waits until every written name, or its top folder, shows as a row.
        assertTrue(Phone.waitUntil { names.all { row(it.substringBefore("/")) != null } })
    }

    /**
     * Looks only at children the RecyclerView has laid out. A child matches when name equals one
     * of its texts, so "clip" does not match "clip.pdf". The default list is the all-files list,
     * and dialogs and tabs pass their own.
     */
    private fun row(name: String, list: RecyclerView = all.requireView().findViewById(R.id.rv_all_files)): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in Phone.texts(it) }

    /**
     * performIdentifierAction returns true only when the menu item is found and handled, so the
     * assert fails if the toolbar lacks it.
     */
    private fun toolbar(id: Int) = assertTrue(files.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0))

    /**
     * Waits for a child fragment of owner of type T whose dialog is showing. By default, owner is
     * the all-files fragment.
     */
    private inline fun <reified T : DialogFragment> shown(owner: Fragment = all): T {
        var found: T? = null
        assertTrue(Phone.waitUntil { owner.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }.also { found = it } != null })
        return found!!
    }

    private fun menu(name: String, item: Int) {
        row(name)!!.findViewById<View>(R.id.iv_menu).performClick()
        shown<FilesMenuDialog>().requireView().findViewById<View>(item).performClick()
    }

    private fun DialogFragment.ok() = (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    /** Types [name] into the dialog's name field and taps OK. */
    private fun DialogFragment.enter(name: String) {
        dialog!!.findViewById<TextInputLayout>(R.id.til_name).editText!!.setText(name)
        ok()
    }

    /**
     * The presenter holds paths, which are compared here by file name only.
     */
    private fun selected() = all.presenter.selectedItems.map { File(it).name }.toSet()

    @Test
    fun aLongPressSelectsAndTheToolbarSelectsAllSharesAndClears() {
        openFiles("a.txt", "b.txt")
        row("a.txt")!!.performLongClick()
        assertTrue(Phone.waitUntil { selected() == setOf("a.txt") })
        toolbar(R.id.action_select_all)
        // Select all must cover every entry in root, not just the two files written.
        assertTrue(Phone.waitUntil { selected() == root.list()!!.toSet() })
        toolbar(R.id.action_share)
        // The share dialog receives one path per selected entry.
        assertEquals(root.list()!!.size, shown<ShareDialogFragment>().requireArguments().getStringArrayList("argument_paths")?.size)
        toolbar(R.id.action_unselect_all)
        assertTrue(Phone.waitUntil { selected().isEmpty() })
    }

    @Test
    fun aNewFolderNeedsAFreeValidNameAndIsListed() {
        File(root, "Dest").mkdir()
        openFiles()
        assertTrue(Phone.waitUntil { row("Dest") != null }) // the list, and with it the folder a new one goes in
        toolbar(R.id.action_new_folder)
        val create = shown<CreateNewFolderDialog>()
        val field = create.dialog!!.findViewById<TextInputLayout>(R.id.til_name)
        // Each invalid name (empty, containing a slash, or already a folder) leaves the dialog
        // open and shows its own error on the field.
        listOf("" to R.string.rename_empty_name, "a/b" to R.string.files_folder_name_incorrect, "Dest" to R.string.files_folder_already_exists)
            .forEach { (name, error) -> create.enter(name); assertEquals(create.getString(error), field.error) }
        create.enter("Clips")
        assertTrue(Phone.waitUntil { row("Clips") != null && File(root, "Clips").isDirectory })
    }

    @Test
    fun selectedFilesMoveToThePickedFolder() {
        File(root, "Dest").mkdir()
        openFiles("a.txt", "b.txt")
        row("a.txt")!!.performLongClick()
        assertTrue(Phone.waitUntil { selected() == setOf("a.txt") })
        toolbar(R.id.action_move_to)
        val move = shown<FileMoveToDialog>().requireView()
        val folders = move.findViewById<RecyclerView>(R.id.rv_move_to)
        assertTrue(Phone.waitUntil { row("Dest", folders) != null })
        row("Dest", folders)!!.performClick()
        // Tapping Dest moves the dialog into that folder, so Dest no longer shows in its list.
        assertTrue(Phone.waitUntil { row("Dest", folders) == null })
        move.findViewById<View>(R.id.btn_move_here).performClick()
        assertTrue(Phone.waitUntil { File(root, "Dest/a.txt").exists() && row("a.txt") == null })
        // The file is moved, not copied.
        assertFalse(File(root, "a.txt").exists())
    }

    @Test
    fun theFileMenuSelectsTheRow() {
        openFiles("a.txt", "b.txt")
        menu("b.txt", R.id.tv_select)
        assertTrue(Phone.waitUntil { selected() == setOf("b.txt") })
    }

    @Test
    fun deleteRemovesAFolderWithItsFilesItsRowAndTheirMediaRows() {
        // Registers MediaStoreRows as the MediaStore provider so a media row can be inserted and
        // counted.
        Robolectric.setupContentProvider(MediaStoreRows::class.java, MediaStore.AUTHORITY)
        val videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val store = RuntimeEnvironment.getApplication().contentResolver
        // A video row whose path lies inside Old.
        store.insert(videos, ContentValues().apply { put(MediaStore.MediaColumns.DATA, File(root, "Old/clip.mp4").path) })
        File(root, "Old").mkdir()
        openFiles("Old/a.txt", "Old/clip.mp4", "b.txt")
        menu("Old", R.id.tv_delete)
        shown<DeleteDialog>().ok()
        assertTrue(Phone.waitUntil { row("Old") == null && !File(root, "Old").exists() })
        assertTrue(row("b.txt") != null)
        // Deleting the folder also removed that media row, leaving 0.
        assertEquals(0, store.query(videos, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!.count)
    }

    @Test
    fun renameRefusesAnEmptyOrTakenNameAndRenamesTheFileAndItsRow() {
        openFiles("a.txt", "b.txt")
        menu("a.txt", R.id.tv_rename)
        val rename = shown<RenameFileDialog>()
        val field = rename.dialog!!.findViewById<TextInputLayout>(R.id.til_name)
        // The field is prefilled with the name without its extension. Entering "c" gives "c.txt",
        // as checked below.
        assertEquals("a", field.editText!!.text.toString())
        rename.enter("")
        assertEquals(rename.getString(R.string.rename_empty_name), field.error)
        rename.enter("b")
        assertEquals(rename.getString(R.string.rename_file_name_already_exists), field.error)
        // Deleting the file behind the dialog makes the next rename fail. The list still shows
        // a.txt afterwards.
        File(root, "a.txt").delete()
        rename.enter("c")
        assertEquals(rename.getString(R.string.rename_file_failed), field.error)
        assertTrue(row("a.txt") != null && row("c.txt") == null)
        // With the file back, the same name now goes through.
        File(root, "a.txt").writeText("a")
        rename.enter("c")
        assertTrue(Phone.waitUntil { row("c.txt") != null && row("a.txt") == null })
        assertEquals(listOf(false, true), listOf("a.txt", "c.txt").map { File(root, it).exists() })
    }

    @Test
    fun shareSendsTheFilesThroughOneChooser() {
        openFiles("a.txt")
        menu("a.txt", R.id.tv_share)
        shown<ShareDialogFragment>().ok()
        assertTrue(Phone.waitUntil { phone.peekNextStartedActivity() != null })
        val chooser = phone.nextStartedActivity
        // One chooser wraps a SEND_MULTIPLE carrying one stream URI per file, here 1.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals(1, send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.size)
    }

    @Test
    fun fileInfoShowsNamePathSizeAndFormat() {
        openFiles("a.txt")
        menu("a.txt", R.id.tv_info)
        val texts = Phone.texts(shown<FileInfoDialog>().dialog!!.window!!.decorView)
        // The size "5 B" comes from openFiles writing the 5-character name as the content.
        assertTrue(texts.containsAll(listOf("a.txt", File(root, "a.txt").path, "5 B", "txt")))
    }

    @Test
    fun searchFindsMediaAndPdfNamesUnderTheRootOpensAHitAndShowsItInAllFiles() {
        File(root, "Docs").mkdir()
        File(root, "Docs/clip.pdf").writeText("pdf")
        openFiles("clip.txt", "clip.mp3")
        files.requireView().findViewById<View>(R.id.cl_search).performClick()
        var screen: View? = null
        assertTrue(Phone.waitUntil { files.childFragmentManager.findFragmentByTag("search_tag")?.view.also { screen = it } != null })
        screen!!.findViewById<EditText>(R.id.et_search).setText("clip")
        val hits = screen!!.findViewById<RecyclerView>(R.id.rv_search)
        // clip.pdf in the Docs subfolder and clip.mp3 are both found, while clip.txt is not.
        assertTrue(Phone.waitUntil { row("clip.pdf", hits) != null && row("clip.mp3", hits) != null })
        assertEquals(null, row("clip.txt", hits))
        // Tapping a PDF hit opens PdfViewerActivity, passing the full path as file_path.
        row("clip.pdf", hits)!!.performClick()
        val pdf = phone.nextStartedActivity
        assertEquals(PdfViewerActivity::class.java.name, pdf.component?.className)
        assertEquals(File(root, "Docs/clip.pdf").path, pdf.getStringExtra("file_path"))

        row("clip.pdf", hits)!!.findViewById<View>(R.id.iv_menu).performClick()
        val search = files.childFragmentManager.findFragmentByTag("search_tag")!!
        // "Show in files" closes the search and lists clip.pdf in the all-files list.
        shown<DialogFragment>(search).requireView().findViewById<View>(R.id.tv_show_in_files).performClick()
        assertTrue(Phone.waitUntil { files.childFragmentManager.findFragmentByTag("search_tag") == null && row("clip.pdf") != null })
    }

    /** Inserts a running and a failed download, opens the video tab and gives its list with their ids. */
    private fun videoTabWithDownloads(): Pair<RecyclerView, List<Long>> {
        // A MediaStoreRows provider is registered before the video tab opens, as in the delete
        // test.
        Robolectric.setupContentProvider(MediaStoreRows::class.java, MediaStore.AUTHORITY)
        val ids = runBlocking {
            listOf(Status.RUNNING to "run", Status.ERROR to "bad").forEach { (status, name) ->
                dao.insert(DownloadEntity(status, 10, 100, 0, "https://example.com/$name", "", "example.com", name, "mp4", QualityPresenter.ActionAfter.NONE, "$root/$name.mp4"))
            }
            // Sorting on name != "run" puts "run" first, because false sorts before true. So
            // ids[0] is the running row and ids[1] the failed one.
            dao.observeAll().first()!!.sortedBy { it.name != "run" }.map { it.rowId }
        }
        openFiles()
        // Tab index 1 shows the fragment tagged f1, which holds rv_video.
        files.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        var list: RecyclerView? = null
        assertTrue(Phone.waitUntil { files.childFragmentManager.findFragmentByTag("f1")?.view?.findViewById<RecyclerView>(R.id.rv_video).also { list = it } != null })
        assertTrue(Phone.waitUntil { row("run", list!!) != null && row("bad", list!!) != null })
        return list!! to ids
    }

    @Test
    fun downloadRowsPauseOrResumeThroughTheServiceAndTheirMenuRetriesAndRemoves() {
        val (list, ids) = videoTabWithDownloads()
        // Tapping the progress area of the running row sends command_pause, and of the failed row
        // command_resume, each with that row's id.
        listOf("run" to "command_pause", "bad" to "command_resume").forEachIndexed { i, (name, command) ->
            row(name, list)!!.findViewById<View>(R.id.fl_progress).performClick()
            // nextStartedService takes the intent, so the next loop pass reads the following one.
            phone.nextStartedService.let { assertEquals(command to ids[i], it.getStringExtra("extra_command") to it.getLongExtra("extra_id", -1)) }
        }

        row("bad", list)!!.findViewById<View>(R.id.iv_menu).performClick()
        val menu = shown<DownloadsMenuDialog>(files.childFragmentManager.findFragmentByTag("f1")!!).requireView()
        val retry = menu.findViewById<TextView>(R.id.tv_pause)
        // For a failed row, the pause slot of the menu reads as retry.
        assertEquals(all.getString(R.string.downloads_menu_retry), retry.text.toString())
        retry.performClick()
        // The running download holds the queue, so the retried one waits there.
        assertTrue(Phone.waitUntil { runBlocking { dao.getById(ids[1]) }?.status == Status.PENDING })
        menu.findViewById<View>(R.id.tv_remove).performClick()
        // Remove deletes both the database row and its list item.
        assertTrue(Phone.waitUntil { runBlocking { dao.getById(ids[1]) } == null && row("bad", list) == null })
    }
}
