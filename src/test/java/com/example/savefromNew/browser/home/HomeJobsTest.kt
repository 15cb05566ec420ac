package com.example.savefromNew.browser.home

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.Phone
import com.example.savefromNew.R
import com.example.savefromNew.browser.settings.SettingsFragment
import com.example.savefromNew.browser.tutorial.TutorialFragment
import com.example.savefromNew.common.ui.MonitoringEditText
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.onboarding.usecases.FirstLaunchPrefs
import com.example.savefromNew.subscription.SubscriptionPricesDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** The browser tab's home screen, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @get:Rule val koin = KoinStopper()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun openHome(): HomeFragment {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val settings = GlobalContext.get().get<DataStore<Preferences>>()
        runBlocking { settings.edit { it[FirstLaunchPrefs.FIRST_LAUNCH_KEY] = false } }
        val main = Phone.open(MainActivity::class.java)
        return main.supportFragmentManager.findFragmentByTag("browser_tag") as HomeFragment
    }

    private fun HomeFragment.child(tag: String): Fragment? = childFragmentManager.findFragmentByTag(tag)

    private fun HomeFragment.opened(tag: String = "browser_tag"): String? {
        Phone.waitUntil(2_000) { child(tag) != null }
        return child(tag)?.arguments?.getString("argument_url")
    }

    private fun HomeFragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    @Test
    fun theHomeScreenShowsTheAddressFieldSiteIconsAndTutorial() {
        val home = openHome()
        val texts = Phone.texts(home.requireView())
        for (text in listOf(R.string.home_title_first, R.string.home_tutorial)) assertTrue(home.getString(text) in texts)
        assertTrue(home.requireView().findViewById<View>(R.id.et_url).isShown)
        assertTrue(home.requireView().findViewById<View>(R.id.iv_youtube).isShown)
        assertTrue(home.requireView().findViewById<View>(R.id.child_fragment_container) != null)
    }

    @Test
    fun anAddressOpensThePageOtherTextIsSearchedAndEmptyTextDoesNothing() {
        val home = openHome()
        fun typed(text: String): String? {
            home.requireView().findViewById<EditText>(R.id.et_url).apply { setText(text); onEditorAction(EditorInfo.IME_ACTION_DONE) }
            return home.opened().also { home.childFragmentManager.popBackStackImmediate() }
        }
        assertEquals("http://example.com/clip", typed("example.com/clip"))
        assertEquals("https://google.com//search?q=funny%20cats", typed(" funny cats "))
        assertNull(typed("   "))
        // A pasted address opens at once.
        app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", "https://example.com/p"))
        home.requireView().findViewById<MonitoringEditText>(R.id.et_url).onTextContextMenuItem(android.R.id.paste)
        assertEquals("https://example.com/p", home.opened())
    }

    @Test
    fun anAddressOnTheClipboardIsOfferedAndOpensOnPaste() {
        app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", "https://example.com/clip"))
        val home = openHome()
        assertTrue(Phone.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue("https://example.com/clip" in Phone.texts(dialog.window!!.decorView))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("https://example.com/clip", home.opened())
    }

    @Test
    fun aSiteIconOpensItsSiteAndSendsItsEvent() {
        val home = openHome()
        home.click(R.id.iv_vimeo)
        assertEquals("https://vimeo.com", home.opened())
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "main_screen_icons_click {domain=vimeo.com}" })
    }

    @Test
    fun settingsTutorialUpgradeAndGiftOpenTheirScreens() {
        val home = openHome()
        home.click(R.id.iv_settings)
        assertTrue(Phone.waitUntil { home.child("settings_tag") is SettingsFragment })
        home.click(R.id.tv_tutorial)
        assertTrue(Phone.waitUntil { home.child("tutorial_tag") is TutorialFragment })

        val dialogs = { home.parentFragmentManager.fragments.filterIsInstance<SubscriptionPricesDialog>() }
        home.click(R.id.tv_pro_version)
        assertTrue(Phone.waitUntil { dialogs().size == 1 })
        home.click(R.id.cl_gift_banner)
        assertTrue(Phone.waitUntil { dialogs().size == 2 })
        assertEquals(listOf("subscription_upgrade_to_pro_click", "subscription_gift_banner_click"),
            dialogs().map { it.requireArguments().getString("argument_redirect_from") })
    }
}
