package com.example.savefromNew.files

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.example.savefromNew.files.dialogs.sort.usecases.SortingPreferences
import com.example.savefromNew.files.common.usecases.layouttype.LayoutTypePreferences
import com.example.savefromNew.pdf.PdfViewerActivity
import com.google.android.material.tabs.TabLayout
import androidx.viewpager2.widget.ViewPager2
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
import android.widget.RadioButton
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

@RunWith(RobolectricTestRunner::class)
class FilesTabTest {
    @get:Rule val koin = KoinStopper()

    private fun list(page: BaseAllFilesFragment) = page.requireView().findViewById<RecyclerView>(R.id.rv_all_files)

    private fun names(page: BaseAllFilesFragment) = (list(page).adapter as DiffRecyclerAdapter).items.map {
        (it as? AllFilesLinearViewObject)?.name ?: (it as AllFilesGridViewObject).name
    }

    private fun page0(files: FilesFragment) = files.childFragmentManager.findFragmentByTag("f0") as BaseAllFilesFragment

    @Test
    fun theFilesScreenShowsSixTabsResetsTheToolbarOnSwitchingAndHidesTheBannerForSubscribers() {
        val (_, files) = FilesScreen.open()
        val view = files.requireView()
        val tabs = view.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("All", "Video", "Audio", "Images", "Documents", "Downloads"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        assertTrue(toolbar.menu.findItem(R.id.action_new_folder).isVisible)
        assertTrue(view.findViewById<View>(R.id.fl_banner_container).isShown)

        page<androidx.fragment.app.Fragment>(files, 1)
        assertEquals(1, view.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        assertEquals("Files", toolbar.title)
        assertFalse(toolbar.menu.findItem(R.id.action_new_folder).isVisible)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "files_tab_click {tab_name=videos}" })

        settings { it[FeatureFlags.featuresKey] = setOf(Feature.SUBSCRIPTION.key); it[SubscriptionPreferences.STATUS] = "A" }
        assertTrue(Phone.waitUntil { !view.findViewById<View>(R.id.fl_banner_container).isShown })
    }

    @Test
    fun allFilesListsFoldersFirstInTheStoredSortOpensAFolderAndBackGoesUp() {
        settings { it[SortingPreferences.SORTING_KEY] = "NAME" }
        file("b.txt"); file("a.txt"); file("Zeta/inner.txt"); file("Alpha/x.txt")
        val (main, files) = FilesScreen.open()
        val page = page0(files)
        assertTrue(Phone.waitUntil { names(page) == listOf("Alpha", "Zeta", "a.txt", "b.txt") })

        tap(list(page), 1)
        assertTrue(Phone.waitUntil { names(page) == listOf("inner.txt") })
        assertEquals("Zeta", files.requireView().findViewById<Toolbar>(R.id.toolbar).title)

        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(Phone.waitUntil { names(page) == listOf("Alpha", "Zeta", "a.txt", "b.txt") })
        assertTrue(main.supportFragmentManager.findFragmentByTag("files_tag")!!.isVisible)
    }

    @Test
    fun aTappedFileOpensInItsViewer() {
        settings { it[SortingPreferences.SORTING_KEY] = "NAME" }
        file("a.pdf"); file("b.png"); file("c.txt")
        val (_, files) = FilesScreen.open()
        val page = page0(files)
        assertTrue(Phone.waitUntil { names(page).size == 3 })
        val app = shadowOf(RuntimeEnvironment.getApplication())

        tap(list(page), 0)
        val pdf = Phone.openStarted()!!
        assertTrue(pdf is PdfViewerActivity)
        assertEquals(root.path + "/a.pdf", pdf.intent.getStringExtra("file_path"))
        pdf.finish()

        tap(list(page), 1)
        assertTrue(Phone.waitUntil { app.peekNextStartedActivity() != null })
        assertEquals(ImageViewerActivity::class.java.name, app.nextStartedActivity.component!!.className)

        tap(list(page), 2)
        assertTrue(Phone.waitUntil { app.peekNextStartedActivity() != null })
        val view = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content", view.data!!.scheme)
    }

    @Test
    fun documentsAreFoundUnderTheRootAndDownloadsListTheDownloadFolder() {
        file("deep/er/report.pdf"); file("notes.txt"); file("Download/clip.mp4"); file("Download/sub/x.txt")
        val (_, files) = FilesScreen.open()
        val documents = page<BaseAllFilesFragment>(files, 4)
        assertTrue(Phone.waitUntil { names(documents).toSet() == setOf("report.pdf", "notes.txt", "x.txt") })
        val downloads = page<BaseAllFilesFragment>(files, 5)
        assertTrue(Phone.waitUntil { names(downloads) == listOf("clip.mp4") })
        assertFalse(downloads.requireView().findViewById<View>(R.id.cl_empty_data).isShown)
    }

    @Test
    fun emptyDocumentsAndDownloadsShowTheirEmptyState() {
        val (_, files) = FilesScreen.open()
        for (tab in listOf(4, 5)) {
            val page = page<BaseAllFilesFragment>(files, tab)
            assertTrue(Phone.waitUntil { page.requireView().findViewById<View>(R.id.cl_empty_data).isShown })
        }
    }

    @Test
    fun theSortDialogSavesTheChosenSortAndTheLayoutSwitchTurnsTheListToAGrid() {
        file("b.txt", "bbbbbbbbbb"); file("a.txt", "a")
        settings { it[SortingPreferences.SORTING_KEY] = "SIZE" }
        val (main, files) = FilesScreen.open()
        val page = page0(files)
        assertTrue(Phone.waitUntil { names(page) == listOf("a.txt", "b.txt") })
        val toolbar = files.requireView().findViewById<Toolbar>(R.id.toolbar)

        toolbar.menu.performIdentifierAction(R.id.action_sort, 0)
        assertTrue(Phone.waitUntil { files.childFragmentManager.fragments.any { it is SortDialogFragment && it.view != null } })
        val sort = files.childFragmentManager.fragments.first { it is SortDialogFragment }.requireView()
        assertTrue(Phone.waitUntil { sort.findViewById<RadioButton>(R.id.rb_sort_size_asc).isChecked })
        sort.findViewById<View>(R.id.ll_sort_name_desc).performClick()
        assertTrue(Phone.waitUntil { names(page) == listOf("b.txt", "a.txt") })
        assertEquals("NAME_DESC", settingsValue(SortingPreferences.SORTING_KEY))

        toolbar.menu.performIdentifierAction(R.id.action_display_type, 0)
        assertTrue(Phone.waitUntil { (list(page).adapter as DiffRecyclerAdapter).items.all { it is AllFilesGridViewObject } })
        assertTrue(list(page).layoutManager is GridLayoutManager)
        assertTrue(settingsValue(LayoutTypePreferences.layoutTypeKey) != null)
    }

    private fun <T> settingsValue(key: Preferences.Key<T>) = runBlocking { GlobalContext.get().get<DataStore<Preferences>>().data.first()[key] }
}
