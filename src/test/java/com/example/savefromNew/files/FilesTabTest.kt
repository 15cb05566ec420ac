package com.example.savefromNew.files

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.Phone
import com.example.savefromNew.R
import com.example.savefromNew.common.ui.recycler.DiffRecyclerAdapter
import com.example.savefromNew.files.FilesScreen.file
import com.example.savefromNew.files.FilesScreen.page
import com.example.savefromNew.files.FilesScreen.root
import com.example.savefromNew.files.FilesScreen.settings
import com.example.savefromNew.files.FilesScreen.tap
import com.example.savefromNew.files.children.allfiles.BaseAllFilesFragment
import com.example.savefromNew.files.children.allfiles.adapter.AllFilesGridViewObject
import com.example.savefromNew.files.children.allfiles.adapter.AllFilesLinearViewObject
import com.example.savefromNew.files.children.images.imageviewer.ImageViewerActivity
import com.example.savefromNew.files.dialogs.sort.SortDialogFragment
import com.example.savefromNew.files.dialogs.sort.usecases.SortingPreferences.Companion.SORTING_KEY
import com.example.savefromNew.pdf.PdfViewerActivity
import com.example.savefromNew.player.MediaPlayerFragment
import com.google.android.material.tabs.TabLayout
import net.galvivik.helper.utils_api.features.Feature
import net.galvivik.helper.utils_api.features.FeatureFlags
import net.galvivik.helper.utils_api.subscription.SubscriptionPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FilesTabTest {
    @get:Rule val koin = KoinStopper()

    private fun list(page: Fragment) = page.requireView().findViewById<RecyclerView>(R.id.rv_all_files)

    private fun names(page: Fragment) = (list(page).adapter as DiffRecyclerAdapter).items.map {
        (it as? AllFilesLinearViewObject)?.name ?: (it as AllFilesGridViewObject).name
    }

    private fun FilesFragment.allFiles() = childFragmentManager.findFragmentByTag("f0")!!

    @Test
    fun theFilesScreenShowsSixTabsResetsTheToolbarOnSwitchingAndHidesTheBannerForSubscribers() {
        val (_, files) = FilesScreen.open()
        val view = files.requireView()
        val tabs = view.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("All", "Video", "Audio", "Images", "Documents", "Downloads"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        assertTrue(toolbar.menu.findItem(R.id.action_new_folder).isVisible)
        assertTrue(view.findViewById<View>(R.id.fl_banner_container).isShown)

        page<Fragment>(files, 1)
        assertEquals(1, view.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        assertEquals("Files", toolbar.title)
        assertFalse(toolbar.menu.findItem(R.id.action_new_folder).isVisible)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "files_tab_click {tab_name=videos}" })

        settings { it[FeatureFlags.featuresKey] = setOf(Feature.SUBSCRIPTION.key); it[SubscriptionPreferences.STATUS] = "A" }
        assertTrue(Phone.waitUntil { !view.findViewById<View>(R.id.fl_banner_container).isShown })
    }

    @Test
    fun allFilesListsFoldersFirstInTheStoredSortOpensFoldersAndBackAndTheCrumbsGoUp() {
        settings { it[SORTING_KEY] = "NAME" }
        file("b.txt"); file("a.txt"); file("Zeta/In/x.txt"); file("Alpha/x.txt")
        val (main, files) = FilesScreen.open()
        val page = files.allFiles()
        val top = listOf("Alpha", "Zeta", "a.txt", "b.txt")
        assertTrue(Phone.waitUntil { names(page) == top })

        tap(list(page), 1)
        assertTrue(Phone.waitUntil { names(page) == listOf("In") })
        assertEquals("Zeta", files.requireView().findViewById<Toolbar>(R.id.toolbar).title)
        tap(list(page), 0)
        assertTrue(Phone.waitUntil { names(page) == listOf("x.txt") })
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(Phone.waitUntil { names(page) == listOf("In") })

        tap(page.requireView().findViewById(R.id.rv_bread_crumbs), 0)
        assertTrue(Phone.waitUntil { names(page) == top })
        assertEquals("Files", files.requireView().findViewById<Toolbar>(R.id.toolbar).title)
    }

    @Test
    fun aTappedFileOpensInItsViewer() {
        settings { it[SORTING_KEY] = "NAME" }
        file("a.pdf"); file("b.png"); file("c.txt")
        file("d.mp3").writeBytes(RuntimeEnvironment.getApplication().assets.open("samples/Sample audio.mp3").readBytes())
        val (main, files) = FilesScreen.open()
        val page = files.allFiles()
        assertTrue(Phone.waitUntil { names(page).size == 4 })
        val app = shadowOf(RuntimeEnvironment.getApplication())
        fun started(position: Int): Intent {
            tap(list(page), position)
            assertTrue(Phone.waitUntil { app.peekNextStartedActivity() != null })
            return app.nextStartedActivity
        }

        val pdf = started(0)
        assertEquals(PdfViewerActivity::class.java.name, pdf.component!!.className)
        assertEquals("$root/a.pdf", pdf.getStringExtra("file_path"))
        assertEquals(ImageViewerActivity::class.java.name, started(1).component!!.className)
        val other = started(2)
        assertEquals(Intent.ACTION_VIEW, other.action)
        assertEquals("content", other.data!!.scheme)
        tap(list(page), 3)
        assertTrue(Phone.waitUntil { main.supportFragmentManager.fragments.any { it is MediaPlayerFragment } })
    }

    @Test
    fun documentsAreFoundUnderTheRootAndDownloadsListTheDownloadFolderOrTheEmptyState() {
        file("deep/er/report.pdf"); file("notes.txt"); file("Download/sub/x.mp4"); val clip = file("Download/clip.mp4")
        val (_, files) = FilesScreen.open()
        val documents = page<BaseAllFilesFragment>(files, 4)
        assertTrue(Phone.waitUntil { names(documents).toSet() == setOf("report.pdf", "notes.txt") })
        val downloads = page<BaseAllFilesFragment>(files, 5)
        assertTrue(Phone.waitUntil { names(downloads) == listOf("clip.mp4") })
        val empty = downloads.requireView().findViewById<View>(R.id.cl_empty_data)
        assertFalse(empty.isShown)

        clip.delete()
        RuntimeEnvironment.getApplication().contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        assertTrue(Phone.waitUntil { empty.isShown })
    }

    @Test
    fun theSortDialogSavesTheChosenSortAndTheLayoutSwitchTurnsTheListToAGrid() {
        file("b.txt", "bbbbbbbbbb"); file("a.txt", "a")
        settings { it[SORTING_KEY] = "SIZE" }
        val (_, files) = FilesScreen.open()
        val page = files.allFiles()
        assertTrue(Phone.waitUntil { names(page) == listOf("a.txt", "b.txt") })
        val toolbar = files.requireView().findViewById<Toolbar>(R.id.toolbar)

        toolbar.menu.performIdentifierAction(R.id.action_sort, 0)
        assertTrue(Phone.waitUntil { files.childFragmentManager.fragments.any { it is SortDialogFragment && it.view != null } })
        val sort = files.childFragmentManager.fragments.first { it is SortDialogFragment }.requireView()
        assertTrue(Phone.waitUntil { sort.findViewById<RadioButton>(R.id.rb_sort_size_asc).isChecked })
        sort.findViewById<View>(R.id.ll_sort_name_desc).performClick()
        assertTrue(Phone.waitUntil { names(page) == listOf("b.txt", "a.txt") })

        toolbar.menu.performIdentifierAction(R.id.action_display_type, 0)
        assertTrue(Phone.waitUntil { (list(page).adapter as DiffRecyclerAdapter).items.all { it is AllFilesGridViewObject } })
        assertTrue(list(page).layoutManager is GridLayoutManager)
        // Both choices are stored: a new start shows the grid in that order.
        val again = FilesScreen.open().second.allFiles()
        assertTrue(Phone.waitUntil { (list(again).adapter as DiffRecyclerAdapter).items.map { (it as AllFilesGridViewObject).name } == listOf("b.txt", "a.txt") })
    }
}
