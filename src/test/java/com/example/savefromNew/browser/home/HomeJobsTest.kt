package com.example.savefromNew.browser.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.example.savefromNew.browser.*
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.Phone
import com.example.savefromNew.R
import com.example.savefromNew.browser.settings.SettingsFragment
import com.example.savefromNew.browser.tutorial.TutorialFragment
import com.example.savefromNew.common.ui.MonitoringEditText
import com.example.savefromNew.subscription.SubscriptionPricesDialog
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @get:Rule val koin = KoinStopper()

    private fun HomeFragment.opened(): String? {
        Phone.waitUntil(2_000) { child("browser_tag") != null }
        return child("browser_tag")?.arguments?.getString("argument_url")
    }

    private fun clip(text: String) = app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", text))

    @Test
    fun homeShowsTheAddressFieldSiteIconsAndTutorial() {
        val home = openHome()
        val texts = Phone.texts(home.requireView())
        assertTrue(home.getString(R.string.home_title_first) in texts && home.getString(R.string.home_tutorial) in texts)
        assertTrue(home.find<EditText>(R.id.et_url).isShown && home.find<android.view.View>(R.id.iv_youtube).isShown)
    }

    @Test
    fun anAddressOpensThePageOtherTextIsSearchedAndEmptyTextDoesNothing() {
        val home = openHome()
        fun typed(text: String) = home.find<EditText>(R.id.et_url).run {
            setText(text)
            onEditorAction(EditorInfo.IME_ACTION_DONE)
            home.opened().also { home.childFragmentManager.popBackStackImmediate() }
        }
        assertEquals("http://example.com/clip", typed("example.com/clip"))
        assertEquals("https://google.com//search?q=funny%20cats", typed(" funny cats "))
        assertNull(typed("   "))
        clip("https://example.com/p")
        home.find<MonitoringEditText>(R.id.et_url).onTextContextMenuItem(android.R.id.paste)
        assertEquals("https://example.com/p", home.opened())
    }

    @Test
    fun anAddressOnTheClipboardIsOfferedAndOpensOnPaste() {
        clip("https://example.com/clip")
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
        val paywalls = { home.parentFragmentManager.fragments.filterIsInstance<SubscriptionPricesDialog>() }
        home.click(R.id.tv_pro_version)
        home.click(R.id.cl_gift_banner)
        assertTrue(Phone.waitUntil { paywalls().size == 2 })
        assertEquals(listOf("subscription_upgrade_to_pro_click", "subscription_gift_banner_click"),
            paywalls().map { it.requireArguments().getString("argument_redirect_from") })
    }
}
