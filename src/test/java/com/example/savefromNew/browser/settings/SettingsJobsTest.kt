package com.example.savefromNew.browser.settings

import android.Manifest
import android.app.AppOpsManager
import android.content.ClipboardManager
import android.content.Intent
import android.os.Environment
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.Phone
import com.example.savefromNew.R
import com.example.savefromNew.browser.home.HomeFragment
import com.example.savefromNew.browser.settings.support.SupportFragment
import com.example.savefromNew.browser.settings.theme.ChoiceThemeDialog
import com.example.savefromNew.browser.tutorial.TutorialFragment
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.main.usecases.ReadDarkThemeLambda
import com.example.savefromNew.onboarding.usecases.FirstLaunchPrefs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Settings, support, theme and tutorial screens, opened from the browser tab's home. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    @get:Rule val koin = KoinStopper()

    @After fun lightAgain() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

    private val app get() = RuntimeEnvironment.getApplication()
    private val settings get() = GlobalContext.get().get<DataStore<Preferences>>()
    private val folder get() = File(Environment.getExternalStorageDirectory(), "DownloadHelper")

    private fun openHome(): HomeFragment {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        runBlocking { settings.edit { it[FirstLaunchPrefs.FIRST_LAUNCH_KEY] = false } }
        // All-files access granted, as MainActivity asks for it again when the night mode recreates it.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        return Phone.open(MainActivity::class.java).supportFragmentManager.findFragmentByTag("browser_tag") as HomeFragment
    }

    private fun <T : Fragment> HomeFragment.open(button: Int, tag: String): T {
        requireView().findViewById<View>(button).performClick()
        assertTrue(Phone.waitUntil { childFragmentManager.findFragmentByTag(tag)?.view != null })
        @Suppress("UNCHECKED_CAST") return childFragmentManager.findFragmentByTag(tag) as T
    }

    private fun openSettings() = openHome().open<SettingsFragment>(R.id.iv_settings, "settings_tag")

    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    @Test
    fun settingsShowTheDownloadFolderItsDialogSupportThemeAndGoBack() {
        val home = openHome()
        val settings = home.open<SettingsFragment>(R.id.iv_settings, "settings_tag")
        val view = settings.requireView()
        assertEquals(folder.path, view.findViewById<TextView>(R.id.tv_download_path_description).text.toString())
        settings.click(R.id.ll_download_path)
        assertTrue(folder.path in Phone.texts(ShadowDialog.getLatestDialog().window!!.decorView))
        settings.click(R.id.ll_theme)
        assertTrue(Phone.waitUntil { settings.childFragmentManager.fragments.any { it is ChoiceThemeDialog } })
        settings.click(R.id.tv_write_message)
        assertTrue(Phone.waitUntil { settings.parentFragmentManager.findFragmentByTag("support_tag") is SupportFragment })
        settings.parentFragmentManager.popBackStackImmediate()

        view.findViewById<Toolbar>(R.id.toolbar).let { shadowOf(it.navigationView()).checkedPerformClick() }
        assertTrue(Phone.waitUntil { home.childFragmentManager.findFragmentByTag("settings_tag") == null })
    }

    private fun Toolbar.navigationView(): View = (0 until childCount).map { getChildAt(it) }.first { it is android.widget.ImageButton }

    @Test
    fun supportWritesAMailToTheAddressOrCopiesIt() {
        val support = openSettings().let { it.click(R.id.tv_write_message); Phone.waitUntil { it.parentFragmentManager.findFragmentByTag("support_tag")?.view != null }; it.parentFragmentManager.findFragmentByTag("support_tag")!! }
        val address = app.getString(R.string.settings_support_email)
        support.click(R.id.tv_mail)
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf(address), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        support.click(R.id.iv_copy)
        assertEquals(address, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertTrue(Phone.waitUntil { app.getString(R.string.support_copied) in Phone.texts(support.requireActivity().window.decorView) })
    }

    @Test
    fun theChosenThemeIsSavedAndTheNightModeFollows() {
        val settings = openSettings()
        settings.click(R.id.ll_theme)
        assertTrue(Phone.waitUntil { settings.childFragmentManager.fragments.any { it is ChoiceThemeDialog && it.view != null } })
        val dialog = settings.childFragmentManager.fragments.first { it is ChoiceThemeDialog }
        dialog.click(R.id.rb_dark_theme)
        // Tasks run one by one up to the night mode's change: Robolectric can't run the
        // recreation that follows while a dialog is open.
        val looper = shadowOf(android.os.Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        while (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES && System.currentTimeMillis() < end) {
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(1, runBlocking { ReadDarkThemeLambda(GlobalContext.get().get<DataStore<Preferences>>().data.first()) })
    }

    @Test
    fun theTutorialShowsTheDemoPageAndCopiesTheSampleVideo() {
        folder.mkdirs()
        val tutorial = openHome().open<TutorialFragment>(R.id.tv_tutorial, "tutorial_tag")
        val view = tutorial.requireView()
        val page = view.findViewById<WebView>(R.id.web_view)
        assertTrue(Phone.waitUntil { shadowOf(page).lastLoadedUrl?.startsWith("https://m.facebook.com/story.php") == true })
        assertEquals(shadowOf(page).lastLoadedUrl, view.findViewById<EditText>(R.id.et_url).text.toString())
        // The engine reports the demo page fully loaded: the first tooltip points at the button.
        shadowOf(page).webViewClient.onPageFinished(object : WebView(app) { override fun getProgress() = 100 }, shadowOf(page).lastLoadedUrl)
        assertTrue(view.findViewById<View>(R.id.rl_first_tooltip).isShown)

        tutorial.click(R.id.fab)
        assertEquals(app.assets.open("samples/Sample video.mp4").readBytes().size.toLong(), File(folder, "Sample video.mp4").length())
        assertTrue(view.findViewById<View>(R.id.rl_second_tooltip).isShown)
        assertTrue(!view.findViewById<View>(R.id.rl_first_tooltip).isShown && !view.findViewById<View>(R.id.fab).isShown)
    }
}
