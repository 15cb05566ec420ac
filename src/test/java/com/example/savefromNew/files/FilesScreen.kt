package com.example.savefromNew.files

import android.Manifest
import android.os.Environment
import android.os.Process
import android.view.View
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import androidx.recyclerview.widget.RecyclerView
import com.example.savefromNew.Phone
import com.example.savefromNew.R
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.onboarding.usecases.FirstLaunchPrefs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Opens the files tab from the app's start, as a user with storage allowed, past the first launch. */
object FilesScreen {
    val root: File get() = Environment.getExternalStorageDirectory()

    fun file(path: String, text: String = path): File =
        File(root, path).apply { parentFile!!.mkdirs(); writeText(text) }

    fun settings(block: (MutablePreferences) -> Unit) =
        runBlocking { GlobalContext.get().get<DataStore<Preferences>>().edit(block) }

    fun open(): Pair<MainActivity, FilesFragment> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName)
        settings { it[FirstLaunchPrefs.FIRST_LAUNCH_KEY] = false }
        // The manifest's startup provider (WorkManager's initializer), as the system starts it.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val main = Phone.open(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_bar).findViewById<View>(R.id.navigation_files).performClick()
        assertTrue(Phone.waitUntil { main.supportFragmentManager.findFragmentByTag("files_tag")?.isVisible == true })
        return main to main.supportFragmentManager.findFragmentByTag("files_tag") as FilesFragment
    }

    /** Taps tab [index] and returns its page once shown. */
    fun <T : Fragment> page(files: FilesFragment, index: Int): T {
        val tabs = files.requireView().findViewById<TabLayout>(R.id.tab_layout)
        tabs.getTabAt(index)!!.view.performClick()
        assertTrue(Phone.waitUntil { files.childFragmentManager.findFragmentByTag("f$index")?.view != null })
        @Suppress("UNCHECKED_CAST")
        return files.childFragmentManager.findFragmentByTag("f$index") as T
    }

    /** Taps the row at [position] of the list, as laid out on screen. */
    fun tap(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        assertTrue(Phone.waitUntil { list.findViewHolderForAdapterPosition(position) != null })
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }
}
