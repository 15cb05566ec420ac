/*
 * Each test opens the home screen through openHome and acts as the user would: typing or pasting
 * addresses, tapping icons and banners, and moving through settings, support, theme and tutorial.
 * It then checks the child fragments by tag, the started intents, the clipboard, dialogs, logs and
 * saved settings. The main looper is run through Phone.waitUntil between steps. After each test
 * the night mode goes back to light, the page server stops and the clipboard is cleared.
 */
package com.example.savefromNew.browser.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.*
import com.example.savefromNew.browser.*
import com.example.savefromNew.browser.settings.*
import com.example.savefromNew.browser.settings.theme.ChoiceThemeDialog
import com.example.savefromNew.browser.tutorial.*
import com.example.savefromNew.common.ui.MonitoringEditText
import com.example.savefromNew.main.usecases.ReadDarkThemeLambda
import com.example.savefromNew.subscription.SubscriptionPricesDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** The browser tab's home and the settings, support, theme and tutorial screens it opens. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @get:Rule val koin = KoinStopper()

    /**
     * Waits for the browser child and gives the URL it was opened with, or null if it has no
     * "argument_url".
     */
    private fun HomeFragment.opened(): String? {
        assertTrue(Phone.waitUntil { child("browser_tag") != null })
        return child("browser_tag")!!.arguments?.getString("argument_url")
    }

    /**
     * Plain text with an empty label, as a copy from another app would put on the clipboard.
     */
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
        fun type(text: String) = home.find<EditText>(R.id.et_url).run { setText(text); pressActionKey() }
        // Popping the browser off the back stack returns to home, so the next typed text starts
        // from the same screen.
        fun typed(text: String) = type(text).let { home.opened().also { home.childFragmentManager.popBackStackImmediate() } }
        assertEquals("http://example.com/clip", typed("example.com/clip"))
        // The text is trimmed, and its space becomes %20 in the search URL.
        assertEquals("https://google.com//search?q=funny%20cats", typed(" funny cats "))
        type("   ")
        // The looper runs until idle, so a browser that blank text opened would already be there.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(home.child("browser_tag"))
        clip("https://example.com/p")
        // Pasting through the context menu opens the pasted address directly.
        home.find<MonitoringEditText>(R.id.et_url).onTextContextMenuItem(android.R.id.paste)
        assertEquals("https://example.com/p", home.opened())
    }

    @Test
    fun anAddressOnTheClipboardIsOfferedAndOpensOnPaste() {
        // The clipboard is set before the home screen opens, so the offer appears at start.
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
        // The click event is logged under the FirebaseAnalytics tag with the site's domain.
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
        // Each paywall's "argument_redirect_from" shows which tap opened it: first the upgrade
        // label, then the gift banner.
        assertEquals(listOf("subscription_upgrade_to_pro_click", "subscription_gift_banner_click"),
            paywalls().map { it.requireArguments().getString("argument_redirect_from") })
    }

    @After
    fun light() {
        // Resets the dark mode the theme test turns on, so the next test starts light.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        stopPageServer()
        // The clipboard outlives the test: an address left there would be offered in the next ones.
        app.getSystemService(ClipboardManager::class.java).clearPrimaryClip()
    }

    private val folder get() = android.os.Environment.getExternalStorageDirectory().resolve("DownloadHelper")

    /**
     * Clicks [button] on [from] but waits for [tag] among home's children, which is where settings
     * and support open.
     */
    private fun HomeFragment.open(button: Int, tag: String, from: Fragment = this): Fragment {
        from.click(button)
        assertTrue(Phone.waitUntil { child(tag)?.view != null })
        return child(tag)!!
    }

    @Test
    fun settingsShowTheFolderAndOpenSupportAndTheThemeDialogAndGoBack() {
        val home = openHome()
        val settings = home.open(R.id.iv_settings, "settings_tag")
        // The download path row's last text is the folder's path.
        assertEquals(folder.path, Phone.texts(settings.find(R.id.ll_download_path)).last())
        settings.click(R.id.ll_download_path)
        // Tapping the row shows a dialog that also names the folder.
        assertTrue(folder.path in Phone.texts(ShadowDialog.getLatestDialog().window!!.decorView))
        settings.click(R.id.ll_theme)
        assertTrue(Phone.waitUntil { settings.childFragmentManager.fragments.any { it is ChoiceThemeDialog } })
        home.open(R.id.tv_write_message, "support_tag", settings)
        home.childFragmentManager.popBackStackImmediate()
        // The toolbar's navigation arrow is its ImageButton child.
        settings.find<Toolbar>(R.id.toolbar).children.first { it is ImageButton }.performClick()
        assertTrue(Phone.waitUntil { home.child("settings_tag") == null })
    }

    @Test
    fun supportWritesAMailOrCopiesTheAddress() {
        val home = openHome()
        val support = home.open(R.id.tv_write_message, "support_tag", home.open(R.id.iv_settings, "settings_tag"))
        val address = app.getString(R.string.settings_support_email)
        support.click(R.id.tv_mail)
        val mail = shadowOf(app).nextStartedActivity
        // A mail is started as ACTION_SENDTO with a bare "mailto:" and the support address as the
        // only recipient.
        assertEquals(Intent.ACTION_SENDTO to "mailto:", mail.action to mail.dataString)
        assertEquals(address, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        support.click(R.id.iv_copy)
        assertEquals(address, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertTrue(Phone.waitUntil { app.getString(R.string.support_copied) in Phone.texts(support.requireActivity().window.decorView) })
        // Turning the phone does not open the mail app again.
        val turned = Phone.recreate(support.requireActivity()) as MainActivity
        assertTrue(Phone.waitUntil { (turned.supportFragmentManager.findFragmentByTag("browser_tag") as HomeFragment).child("support_tag")?.view != null })
        // No second mail intent was queued by the recreation.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theChosenThemeIsSavedAndTheNightModeFollows() {
        val screen = openHome().open(R.id.iv_settings, "settings_tag")
        screen.click(R.id.ll_theme)
        assertTrue(Phone.waitUntil { screen.childFragmentManager.fragments.any { it is ChoiceThemeDialog && it.view != null } })
        val dialog = screen.childFragmentManager.fragments.first { it is ChoiceThemeDialog }
        // The stored theme is shown first.
        assertTrue(Phone.waitUntil { dialog.find<android.widget.RadioButton>(R.id.rb_light_theme).isChecked })
        dialog.click(R.id.rb_dark_theme)
        // Tasks run one by one up to the change: Robolectric can't recreate the activity under an open dialog.
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        while (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES && System.currentTimeMillis() < end) {
            // A single task runs only when the looper has one; otherwise the loop sleeps briefly,
            // up to ten seconds.
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // After the dark choice, the stored preferences must read as 1.
        assertEquals(1, ReadDarkThemeLambda(runBlocking { settings.data.first() }))
    }

    @Test
    fun theTutorialShowsTheDemoPageAndCopiesTheSampleVideo() {
        val tutorial = openHome().open(R.id.tv_tutorial, "tutorial_tag")
        val page = shadowOf(tutorial.find<WebView>(R.id.web_view))
        // The tutorial loads its demo page first, which is waited for by URL prefix.
        assertTrue(Phone.waitUntil { page.lastLoadedUrl?.startsWith("https://m.facebook.com/story.php") == true })
        // Marking the page loaded at progress 100 brings up the first tooltip.
        page.webViewClient.onPageFinished(object : WebView(app) { override fun getProgress() = 100 }, page.lastLoadedUrl)
        assertTrue(tutorial.find<View>(R.id.rl_first_tooltip).isShown)
        tutorial.click(R.id.fab)
        assertTrue(Phone.waitUntil { tutorial.find<View>(R.id.rl_second_tooltip).isShown && !tutorial.find<View>(R.id.fab).isShown })
        // The sample video asset is copied into the download folder; the copy must have the
        // asset's byte length.
        assertEquals(app.assets.open("samples/Sample video.mp4").readBytes().size.toLong(), folder.resolve("Sample video.mp4").length())
    }
}
