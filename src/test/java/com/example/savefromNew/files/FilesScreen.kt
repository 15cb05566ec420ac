package com.example.savefromNew.files

import android.os.Environment
import android.os.Process
import android.view.View
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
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

// Helpers of the files tab tests: files in the phone's storage, settings, the tab opened from the start.
internal val app get() = RuntimeEnvironment.getApplication()
internal val root: File get() = Environment.getExternalStorageDirectory()

fun file(path: String, text: String = path) = File(root, path).apply { parentFile!!.mkdirs(); writeText(text) }

fun sample(path: String, name: String) = File(root, path).apply { parentFile!!.mkdirs(); writeBytes(app.assets.open("samples/$name").readBytes()) }

fun settings(block: (MutablePreferences) -> Unit) = runBlocking { GlobalContext.get().get<DataStore<Preferences>>().edit(block) }

/** Opens the files tab from the start, as a user with storage allowed, past the first launch. */
fun openFiles(): Pair<MainActivity, FilesFragment> {
    File(root, "DownloadHelper").mkdirs() // the app's own folder, there once it has run
    Phone.allowStorage()
    shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName)
    settings { it[FirstLaunchPrefs.FIRST_LAUNCH_KEY] = false }
    val main = Phone.open(MainActivity::class.java)
    main.findViewById<BottomNavigationView>(R.id.bottom_navigation_bar).findViewById<View>(R.id.navigation_files).performClick()
    assertTrue(Phone.waitUntil { main.supportFragmentManager.findFragmentByTag("files_tag")?.isVisible == true })
    return main to main.supportFragmentManager.findFragmentByTag("files_tag") as FilesFragment
}

/** Taps tab [index] and returns its page once shown. */
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> page(files: FilesFragment, index: Int): T {
    files.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(index)!!.view.performClick()
    assertTrue(Phone.waitUntil { files.childFragmentManager.findFragmentByTag("f$index")?.view != null })
    return files.childFragmentManager.findFragmentByTag("f$index") as T
}

/** Taps the row at [position] of the list, as laid out on screen. */
fun tap(list: RecyclerView, position: Int) {
    list.scrollToPosition(position)
    assertTrue(Phone.waitUntil { list.findViewHolderForAdapterPosition(position) != null })
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}
