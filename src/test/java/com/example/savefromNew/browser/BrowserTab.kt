package com.example.savefromNew.browser

import android.os.Environment
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.*
import androidx.fragment.app.Fragment
import com.example.savefromNew.Phone
import com.example.savefromNew.browser.home.HomeFragment
import com.example.savefromNew.common.service.LocalAssetServer
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.onboarding.usecases.FirstLaunchPrefs
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

val app get() = RuntimeEnvironment.getApplication()
val settings get() = GlobalContext.get().get<DataStore<Preferences>>()

/** The browser tab's home from MainActivity after the first launch, storage and all-files access allowed. */
fun openHome(edit: (MutablePreferences) -> Unit = {}): HomeFragment {
    val storage = Environment.getExternalStorageDirectory()
    storage.resolve("DownloadHelper").mkdirs()
    ShadowEnvironment.addExternalDir(storage.path)
    Phone.allowStorage()
    runBlocking { settings.edit { it[FirstLaunchPrefs.FIRST_LAUNCH_KEY] = false; edit(it) } }
    // The stored light theme is already the night mode: the app's start changes none.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    return Phone.open(MainActivity::class.java).supportFragmentManager.findFragmentByTag("browser_tag") as HomeFragment
}

/** Frees the page server's port: the test's activities are never destroyed, so their browsers never stop it. */
fun stopPageServer() = GlobalContext.get().get<LocalAssetServer>().stop()

fun HomeFragment.child(tag: String): Fragment? = childFragmentManager.findFragmentByTag(tag)

fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

fun Fragment.click(id: Int) = find<View>(id).performClick()

/** The keyboard's action key on [this] field: the action its layout declares. */
fun EditText.pressActionKey() = onEditorAction(imeOptions and EditorInfo.IME_MASK_ACTION)
