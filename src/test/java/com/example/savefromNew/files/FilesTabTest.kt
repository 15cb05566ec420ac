/*
 * Drives the files tab of the running app under Robolectric, using the same package's helpers to
 * seed storage, settings and screens. Each test writes files, media rows, download rows or stored
 * settings first, then calls openFiles, which needs those in place to be read on start. Most
 * checks wait with Phone.waitUntil until a list's labels or a view's state match, since loading
 * finishes on later turns of the main looper. The media and conversion tests also need
 * withMediaStore before any media call, because the rows are inserted through the app's content
 * resolver.
 */
package com.example.savefromNew.files

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.MediaStore.Audio.Media as Audio
import android.provider.MediaStore.Images.Media as Images
import android.provider.MediaStore.MediaColumns
import android.provider.MediaStore.Video.Media as Video
import android.view.View
import androidx.recyclerview.widget.*
import net.galvivik.helper.utils_api.features.*
import org.junit.*
import org.koin.core.context.*
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.work.WorkManager
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.MediaStoreRows
import com.example.savefromNew.Phone
import com.example.savefromNew.R
import com.example.savefromNew.advertising.rewarded.usecases.SetRewardedVideoShowedUseCase
import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.common.db.Database
import com.example.savefromNew.common.db.downloads.DownloadEntity
import com.example.savefromNew.common.service.ConvertWorker
import com.example.savefromNew.common.service.downloads.DownloadsManager.Status
import com.example.savefromNew.common.ui.recycler.DiffRecyclerAdapter
import com.example.savefromNew.files.children.allfiles.BaseAllFilesFragment
import com.example.savefromNew.files.children.allfiles.adapter.AllFilesGridViewObject
import com.example.savefromNew.files.children.images.imageviewer.ImageViewerActivity
import com.example.savefromNew.files.dialogs.sort.SortDialogFragment
import com.example.savefromNew.files.dialogs.sort.usecases.SortingPreferences.Companion.SORTING_KEY
import com.example.savefromNew.files.downloads.adapters.HeaderItem
import com.example.savefromNew.pdf.PdfViewerActivity
import com.example.savefromNew.player.MediaPlayerFragment
import com.example.savefromNew.subscription.SubscriptionPricesDialog
import com.example.savefromNew.subscription.service.SubscriptionBackendStandIn
import com.ironsource.mediationsdk.IronSource
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import net.galvivik.helper.utils_api.subscription.SubscriptionPreferences
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FilesTabTest {
    /**
     * Runs around every test; the helpers, dao and settings reach Koin through GlobalContext, so
     * each test depends on what this rule does with it.
     */
    @get:Rule val koin = KoinStopper()

    /**
     * Used for the All, Documents and Downloads pages; the media tabs keep their rows in rv_video
     * and are read through rows instead.
     */
    private fun list(page: Fragment) = page.requireView().findViewById<RecyclerView>(R.id.rv_all_files)

    /**
     * Reads the adapter's current items, so a wait on this sees each new list the page submits.
     */
    private fun items(list: RecyclerView) = (list.adapter as DiffRecyclerAdapter).items

    private fun names(page: Fragment) = items(list(page)).map(::label)

    /** A row as shown: a header's text, or a title, with "*" for a new file. */
    private fun label(item: Any): String = if (item is HeaderItem) app.getString(item.textResId) else {
        // declaredFields holds only the item class's own fields, not inherited ones; isAccessible
        // lets private fields be read.
        val fields = item.javaClass.declaredFields.onEach { it.isAccessible = true }
        // Throws if the item has neither a title nor a name field. For example, a new item titled
        // clip.mp4 with isNew true gives "clip.mp4*".
        fields.first { it.name == "title" || it.name == "name" }.get(item).toString() +
            if (fields.firstOrNull { it.name == "isNew" }?.get(item) == true) "*" else ""
    }

    /**
     * The All tab's page is child "f0", the same "f$index" tag that page waits for; call it only
     * after openFiles.
     */
    private fun FilesFragment.allFiles() = childFragmentManager.findFragmentByTag("f0")!!

    @Test
    fun sixTabsToolbarResetOnSwitchBannerHiddenForSubscribers() {
        val (_, files) = openFiles()
        val view = files.requireView()
        val tabs = view.findViewById<TabLayout>(R.id.tab_layout)
        // Titles are compared in tab order, so a moved tab fails here.
        assertEquals(listOf("All", "Video", "Audio", "Images", "Documents", "Downloads"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        assertTrue(toolbar.menu.findItem(R.id.action_new_folder).isVisible)
        assertTrue(view.findViewById<View>(R.id.fl_banner_container).isShown)

        // Tab 1 is Video; the new-folder action shows only on the All tab, and the tap is logged
        // under that tab name.
        page<Fragment>(files, 1)
        assertFalse(toolbar.menu.findItem(R.id.action_new_folder).isVisible)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "files_tab_click {tab_name=videos}" })

        // Written while the screen is open, so the banner must hide without reopening the tab.
        settings { it[FeatureFlags.featuresKey] = setOf(Feature.SUBSCRIPTION.key); it[SubscriptionPreferences.STATUS] = "A" }
        assertTrue(Phone.waitUntil { !view.findViewById<View>(R.id.fl_banner_container).isShown })
    }

    @Test
    fun allFilesFoldersFirstInStoredSortFolderTapBackAndCrumbs() {
        // Stored before openFiles so the first listing already uses it.
        settings { it[SORTING_KEY] = "NAME" }
        file("b.txt"); file("a.txt"); file("Zeta/In/x.txt"); file("Alpha/x.txt")
        val (main, files) = openFiles()
        val page = files.allFiles()
        // Folders come first and each group goes by name; DownloadHelper is created by openFiles.
        val top = listOf("Alpha", "DownloadHelper", "Zeta", "a.txt", "b.txt")
        assertTrue(Phone.waitUntil { names(page) == top })

        // Position 2 is Zeta; opening it lists its one folder and puts its name in the toolbar.
        tap(list(page), 2)
        assertTrue(Phone.waitUntil { names(page) == listOf("In") })
        assertEquals("Zeta", files.requireView().findViewById<Toolbar>(R.id.toolbar).title)
        tap(list(page), 0)
        assertTrue(Phone.waitUntil { names(page) == listOf("x.txt") })
        // Back goes up one folder, from In to Zeta, instead of leaving the screen.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(Phone.waitUntil { names(page) == listOf("In") })

        // Crumb 0 is the root, so one tap leaves any depth.
        tap(page.requireView().findViewById(R.id.rv_bread_crumbs), 0)
        assertTrue(Phone.waitUntil { names(page) == top })
    }

    @Test
    fun aTappedFileOpensInItsViewer() {
        settings { it[SORTING_KEY] = "NAME" }
        // With the DownloadHelper folder at 0, rows 1 to 4 are a.pdf, b.PNG, c.txt and d.mp3; the
        // upper-case extension must still reach the image viewer.
        file("a.pdf"); file("b.PNG"); file("c.txt")
        sample("d.mp3", "Sample audio.mp3")
        val (main, files) = openFiles()
        val page = files.allFiles()
        assertTrue(Phone.waitUntil { names(page).size == 5 })
        // From here on, the local app is the shadow of the application and hides the top-level
        // app.
        val app = shadowOf(app)
        // Takes the started intent with nextStartedActivity, so the next call waits for its own
        // start rather than seeing this one.
        fun started(position: Int): Intent {
            tap(list(page), position)
            assertTrue(Phone.waitUntil { app.peekNextStartedActivity() != null })
            return app.nextStartedActivity
        }

        val pdf = started(1)
        assertEquals(PdfViewerActivity::class.java.name, pdf.component!!.className)
        assertEquals("$root/a.pdf", pdf.getStringExtra("file_path"))
        assertEquals(ImageViewerActivity::class.java.name, started(2).component!!.className)
        // A text file has no viewer of its own and goes out as a plain view intent.
        assertEquals(Intent.ACTION_VIEW, started(3).action)
        // Audio opens the player as a fragment in the activity, not as a new activity.
        tap(list(page), 4)
        assertTrue(Phone.waitUntil { main.supportFragmentManager.fragments.any { it is MediaPlayerFragment } })
    }

    @Test
    fun documentsUnderTheRootDownloadFolderAndEmptyState() {
        // Documents are found at any depth, while Downloads shows only files directly in the root
        // Download folder, so x.mp4 in sub stays out.
        file("deep/er/report.pdf"); file("notes.txt"); file("Download/sub/x.mp4"); val clip = file("Download/clip.mp4")
        val (_, files) = openFiles()
        val documents = page<BaseAllFilesFragment>(files, 4)
        assertTrue(Phone.waitUntil { names(documents).containsAll(listOf("report.pdf", "notes.txt")) && "x.mp4" !in names(documents) })
        val downloads = page<BaseAllFilesFragment>(files, 5)
        assertTrue(Phone.waitUntil { names(downloads) == listOf("clip.mp4") })
        val empty = downloads.requireView().findViewById<View>(R.id.cl_empty_data)
        assertFalse(empty.isShown)

        // Deleting the file alone is not enough; the change notice on the images URI is what makes
        // the page reload and show its empty state.
        clip.delete()
        app.contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        assertTrue(Phone.waitUntil { empty.isShown })
    }

    @Test
    fun sortDialogAndLayoutSwitchAreSavedAndApplied() {
        // The texts give b.txt 10 bytes and a.txt 1 byte.
        file("b.txt", "bbbbbbbbbb"); file("a.txt", "a")
        settings { it[SORTING_KEY] = "SIZE" }
        val (_, files) = openFiles()
        val page = files.allFiles()
        // Ascending size puts a.txt (1 byte) before b.txt (10 bytes), after the folder.
        assertTrue(Phone.waitUntil { names(page) == listOf("DownloadHelper", "a.txt", "b.txt") })
        val toolbar = files.requireView().findViewById<Toolbar>(R.id.toolbar)

        toolbar.menu.performIdentifierAction(R.id.action_sort, 0)
        assertTrue(Phone.waitUntil { files.childFragmentManager.fragments.any { it is SortDialogFragment && it.view != null } })
        val sort = files.childFragmentManager.fragments.first { it is SortDialogFragment }.requireView()
        // The dialog opens on the stored choice, here ascending size.
        assertTrue(Phone.waitUntil { sort.findViewById<RadioButton>(R.id.rb_sort_size_asc).isChecked })
        // Descending name puts b.txt before a.txt, and the choice applies at once.
        sort.findViewById<View>(R.id.ll_sort_name_desc).performClick()
        assertTrue(Phone.waitUntil { names(page) == listOf("DownloadHelper", "b.txt", "a.txt") })

        toolbar.menu.performIdentifierAction(R.id.action_display_type, 0)
        assertTrue(Phone.waitUntil { items(list(page)).all { it is AllFilesGridViewObject } })
        assertTrue(list(page).layoutManager is GridLayoutManager)
        // Both choices are stored: a new start shows the grid in that order.
        val again = openFiles().second.allFiles()
        assertTrue(Phone.waitUntil { items(list(again)).all { it is AllFilesGridViewObject } && names(again) == listOf("DownloadHelper", "b.txt", "a.txt") })
    }

    private val dao get() = GlobalContext.get().get<Database>().downloadDao()

    /**
     * Writes the file, then inserts its row with a fixed date of 1 and a duration of 1000 under
     * the literal column name.
     */
    private fun media(collection: Uri, path: String) = file(path).also {
        app.contentResolver.insert(collection, ContentValues().apply {
            put(MediaColumns.DATA, it.path); put(MediaColumns.DISPLAY_NAME, it.name)
            put(MediaColumns.DATE_MODIFIED, 1L); put(MediaColumns.SIZE, it.length()); put("duration", 1000L)
        })
    }

    /**
     * Only status, name and path vary; the row from the second call is later looked up by id 2.
     */
    private fun download(status: Status, name: String, path: String) = runBlocking {
        dao.insert(DownloadEntity(status, 5, 10, 0, "https://example.com/$name", "", "example.com", name, "mp4", QualityPresenter.ActionAfter.NONE, path))
    }

    /**
     * Flattens every part of the concatenated list in order, so section headers and both sections
     * appear in one list.
     */
    private fun rows(page: Fragment) = (page.requireView().findViewById<RecyclerView>(R.id.rv_video).adapter as ConcatAdapter).adapters
        .flatMap { (it as DiffRecyclerAdapter).items }.map(::label)

    /**
     * Registers MediaStoreRows for the media authority, so the inserts in media and the tabs'
     * queries both reach it.
     */
    private fun withMediaStore() = Robolectric.setupContentProvider(MediaStoreRows::class.java, MediaStore.AUTHORITY)

    @Test
    fun mediaTabsListTheMediaStoreUnderTheDownloadsAndDropStaleRows() {
        withMediaStore()
        val clip = media(Video.EXTERNAL_CONTENT_URI, "Movies/clip.mp4")
        media(Video.EXTERNAL_CONTENT_URI, "Movies/old.mp4")
        media(Audio.EXTERNAL_CONTENT_URI, "Music/song.mp3")
        media(Images.EXTERNAL_CONTENT_URI, "Pictures/cat.png")
        // The running download points at a real file; the finished one points at a path that does
        // not exist.
        download(Status.RUNNING, "clip", clip.path)
        download(Status.SUCCESS, "gone", "/nowhere/gone.mp4")
        val (_, files) = openFiles()

        val video = page<Fragment>(files, 1)
        // The running download is listed under Downloads by its title, while clip.mp4 is also
        // listed under Files and marked new.
        assertTrue(Phone.waitUntil { rows(video) == listOf("Downloads", "clip", "Files", "clip.mp4*", "old.mp4") })
        // The finished download whose file is missing is dropped from the database, not only from
        // the list.
        assertTrue(Phone.waitUntil { runBlocking { dao.getById(2) } == null })
        assertTrue(Phone.waitUntil { rows(page(files, 2)) == listOf("song.mp3") })
        assertTrue(Phone.waitUntil { rows(page(files, 3)) == listOf("cat.png") })
    }

    @Test
    fun videoToMp3WaitsForTheOfferOrAWatchedRewardedVideo() {
        withMediaStore()
        media(Video.EXTERNAL_CONTENT_URI, "Movies/clip.mp4")
        // A rewarded video is offered and the subscription feature is on, but no status is stored.
        IronSource.rewardedVideoAvailable = true
        settings { it[FeatureFlags.featuresKey] = setOf(Feature.SUBSCRIPTION.key) }
        val (_, files) = openFiles()
        val video = page<Fragment>(files, 1)
        assertTrue(Phone.waitUntil { rows(video) == listOf("clip.mp4") })
        val convert = video.requireView().findViewById<View>(R.id.btn_convert)
        // Opening the tab leaves select mode once the status is read, which disables Convert.
        assertTrue(Phone.waitUntil { !convert.isEnabled })

        // The same request the list sends to enter convert mode, here for row 0.
        files.childFragmentManager.setFragmentResult("request_key_video_enable_convert_mode", bundleOf("bundle_key_position" to 0))
        assertTrue(Phone.waitUntil { convert.isShown })
        convert.performClick()
        // Without a status, the tap shows the prices dialog and starts no conversion yet.
        assertTrue(Phone.waitUntil { files.childFragmentManager.fragments.any { it is SubscriptionPricesDialog } })
        val work = WorkManager.getInstance(app)
        val tag = ConvertWorker::class.java.name
        val before = work.getWorkInfosByTag(tag).get().size

        // Marking a rewarded video as watched lets the waiting conversion go ahead: exactly one
        // more conversion, then convert mode ends.
        settings { it[SetRewardedVideoShowedUseCase.REWARDED_VIDEO_SHOWED_KEY] = true }
        assertTrue(Phone.waitUntil { work.getWorkInfosByTag(tag).get().size == before + 1 })
        assertTrue(Phone.waitUntil { !convert.isShown })

    }

    @Test
    fun aSubscriberConvertsVideoToMp3AtOnce() {
        withMediaStore()
        media(Video.EXTERNAL_CONTENT_URI, "Movies/clip.mp4")
        // An earlier session's sign-in, which the backend confirms on each return to the app.
        val backend = SubscriptionBackendStandIn().startServing().apply { paidInvoices += "inv-1" }
        // The stored invoice id matches the one the backend counts as paid.
        settings { it[FeatureFlags.featuresKey] = setOf(Feature.SUBSCRIPTION.key); it[SubscriptionPreferences.invoiceIdKey] = "inv-1"; it[SubscriptionPreferences.STATUS] = "A" }
        // Stops the backend even when an assertion fails.
        try { subscriberConverts() } finally { backend.stopServing() }
    }

    private fun subscriberConverts() {
        val (_, files) = openFiles()
        val video = page<Fragment>(files, 1)
        assertTrue(Phone.waitUntil { rows(video) == listOf("clip.mp4") })
        assertTrue(Phone.waitUntil { !files.requireView().findViewById<View>(R.id.fl_banner_container).isShown })
        val convert = video.requireView().findViewById<View>(R.id.btn_convert)
        // Opening the tab leaves select mode once the status is read, which disables Convert.
        assertTrue(Phone.waitUntil { !convert.isEnabled })
        fun converts() = WorkManager.getInstance(app).getWorkInfosByTag(ConvertWorker::class.java.name).get().size
        val before = converts()
        // Each tap converts once, also when the status is written again (as the backend check does on
        // each return to the app) once the tap's check has the status and before it has run.
        for ((taps, status) in listOf(1 to "true", 2 to "A")) {
            files.childFragmentManager.setFragmentResult("request_key_video_enable_convert_mode", bundleOf("bundle_key_position" to 0))
            assertTrue(Phone.waitUntil { convert.isShown })
            convert.performClick()
            // Runs the queued main-thread work, then waits up to 10 seconds until new work is
            // queued again, so the status write lands between the tap's check and its conversion.
            val looper = shadowOf(Looper.getMainLooper()).apply { idle() }
            val end = System.currentTimeMillis() + 10_000
            while (looper.isIdle && System.currentTimeMillis() < end) Thread.sleep(5)
            // The first pass writes "true" and the second writes "A"; each pass must add exactly
            // one conversion.
            settings { it[SubscriptionPreferences.STATUS] = status }
            // Hidden by the tap's own leaving of convert mode, which follows its conversion.
            assertTrue(Phone.waitUntil { !convert.isShown })
            assertEquals(before + taps, converts())
        }
        // No tap by a subscriber should have shown the prices dialog.
        assertTrue(files.childFragmentManager.fragments.none { it is SubscriptionPricesDialog })
    }
}
