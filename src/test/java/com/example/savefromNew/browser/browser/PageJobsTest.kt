package com.example.savefromNew.browser.browser

import android.Manifest
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.ProgressBar
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.Phone
import com.example.savefromNew.R
import com.example.savefromNew.browser.chooser.ChooserDialog
import com.example.savefromNew.browser.home.HomeFragment
import com.example.savefromNew.browser.quality.QualityDialogFragment
import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.browser.utils.JavascriptInfoBridge
import com.example.savefromNew.common.service.downloads.DownloadsService
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.onboarding.usecases.FirstLaunchPrefs
import com.example.savefromNew.subscription.SubscriptionPricesDialog
import com.example.savefromNew.subscription.service.StandInHosts
import fi.iki.elonen.NanoHTTPD
import kotlinx.coroutines.runBlocking
import net.galvivik.helper.utils_api.features.Feature
import net.galvivik.helper.utils_api.features.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A page in the browser: browsing, media detection, the download button, chooser and quality picker. */
@RunWith(RobolectricTestRunner::class)
class PageJobsTest {
    @get:Rule val koin = KoinStopper()

    private val app get() = RuntimeEnvironment.getApplication()
    private val posted = mutableListOf<String>()

    /** The page-info service: records the address it is sent and answers with a result page. */
    private val service = object : NanoHTTPD("127.0.0.1", 0) {
        override fun serve(session: IHTTPSession): Response {
            session.parseBody(HashMap())
            posted += session.parms["sf_url"].orEmpty()
            return newFixedLengthResponse("<script>parent.sf.videoResult.show(rows)</script>")
        }
    }.apply { start(NanoHTTPD.SOCKET_READ_TIMEOUT, true); StandInHosts.point("backend.example", "http://127.0.0.1:$listeningPort") }

    @After
    fun stopService() {
        StandInHosts.point("backend.example", null)
        service.stop()
    }

    private fun row(quality: String, ext: String = "mp4") = """{"url":"https://cdn.example/$quality.$ext","name":"$ext","subname":"$quality"}"""
    private fun answer(title: String) = """{"hosting":"vimeo.com","meta":{"title":"$title"},"url":[${row("720")},${row("360")}]}"""

    private fun openPage(url: String, subscriptionSold: Boolean = false): BrowserFragment {
        // The app's folder, made on the first launch (the network log is written there).
        java.io.File(android.os.Environment.getExternalStorageDirectory(), "DownloadHelper").mkdirs()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        runBlocking {
            GlobalContext.get().get<DataStore<Preferences>>().edit {
                it[FirstLaunchPrefs.FIRST_LAUNCH_KEY] = false
                if (subscriptionSold) it[FeatureFlags.featuresKey] = setOf(Feature.SUBSCRIPTION.key)
            }
        }
        val home = Phone.open(MainActivity::class.java).supportFragmentManager.findFragmentByTag("browser_tag") as HomeFragment
        home.requireView().findViewById<EditText>(R.id.et_url).apply { setText(url); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        assertTrue(Phone.waitUntil { home.childFragmentManager.findFragmentByTag("browser_tag")?.view != null })
        return home.childFragmentManager.findFragmentByTag("browser_tag") as BrowserFragment
    }

    private val BrowserFragment.page get() = requireView().findViewById<WebView>(R.id.wv_content)

    /** The engine reports the page at [url] fully loaded to the app's WebViewClient. */
    private fun BrowserFragment.finish(url: String) = shadowOf(page).webViewClient.onPageFinished(object : WebView(app) {
        override fun getProgress() = 100
        override fun getUrl() = url
    }, url)

    /** The page finished loading, then the service's result page hands its rows to the app's bridge. */
    private fun BrowserFragment.detect(vararg contents: String) {
        finish(shadowOf(page).lastLoadedUrl)
        val helper = requireView().findViewById<WebView>(R.id.wv_downloading)
        assertTrue(Phone.waitUntil { shadowOf(helper).lastLoadedUrl == "http://localhost:8080/android_asset/mobile_script.html" })
        val rows = if (contents.size == 1) contents[0] else contents.joinToString(",", "[", "]")
        (shadowOf(helper).getJavascriptInterface("android") as JavascriptInfoBridge).getInfo(rows)
        assertTrue(Phone.waitUntil { presenter.qualityContents.size == contents.size })
    }

    private fun BrowserFragment.dialog(): Any? = parentFragmentManager.fragments.lastOrNull { it is ChooserDialog || it is QualityDialogFragment }

    private fun RecyclerView.clickRow(position: Int) {
        measure(0, 0); layout(0, 0, 1000, 4000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        Phone.waitUntil(300) { false }
    }

    private fun startedDownloads(): List<QualityPresenter.Download> {
        val intent = shadowOf(app).nextStartedService ?: return emptyList()
        assertEquals(DownloadsService::class.java.name, intent.component!!.className)
        assertEquals("command_add", intent.getStringExtra("extra_command"))
        return intent.getParcelableArrayListExtra("extra_download")!!
    }

    @Test
    fun aPageShowsItsAddressProgressAndGoesBackAndReloads() {
        val browser = openPage("https://vimeo.com/1")
        val view = browser.requireView()
        assertEquals("https://vimeo.com/1", shadowOf(browser.page).lastLoadedUrl)
        browser.finish("https://vimeo.com/1")
        assertEquals("https://vimeo.com/1", view.findViewById<EditText>(R.id.et_url).text.toString())
        shadowOf(browser.page).webChromeClient.onProgressChanged(browser.page, 40)
        assertEquals(40, view.findViewById<ProgressBar>(R.id.pb_page_progress).progress)
        assertTrue(view.findViewById<View>(R.id.pb_page_progress).isShown)

        shadowOf(browser.page).setCanGoBack(true)
        view.findViewById<View>(R.id.iv_back).performClick()
        assertEquals(1, shadowOf(browser.page).goBackInvocations)
        view.findViewById<View>(R.id.iv_refresh).performClick()
        assertEquals(1, shadowOf(browser.page).reloadInvocations)
    }

    @Test
    fun aLoadedPageIsSentToTheServiceAndItsMediaEnableTheDownloadButton() {
        val browser = openPage("https://vimeo.com/2")
        val fab = browser.requireView().findViewById<View>(R.id.fab)
        browser.detect(answer("Clip"))
        assertEquals(listOf("https://vimeo.com/2"), posted)
        assertEquals("<script>parent.sf.videoResult.show(rows)</script>", browser.presenter.httpServer.responseHtml)
        assertTrue(fab.isShown && fab.isEnabled)
        val content = browser.presenter.qualityContents.single()
        assertEquals("Clip", content.title)
        assertEquals(QualityPresenter.ActionAfter.CONVERT, content.variants.last().actionAfter)
    }

    @Test
    fun theDownloadButtonOpensThePickerForOneContentAndTheChooserForSeveral() {
        val one = openPage("https://vimeo.com/3")
        one.detect(answer("Clip"))
        one.requireView().findViewById<View>(R.id.fab).performClick()
        assertTrue(Phone.waitUntil { one.dialog() is QualityDialogFragment })

        val several = openPage("https://vimeo.com/4")
        several.detect(answer("A"), answer("B"))
        several.requireView().findViewById<View>(R.id.fab).performClick()
        assertTrue(Phone.waitUntil { several.dialog() is ChooserDialog })
    }

    @Test
    fun theChooserTicksAndSelectsAllAndDownloadsSeveralOrPicksTheQualityOfOne() {
        val browser = openPage("https://vimeo.com/5")
        browser.detect(answer("A"), answer("B"), answer("C"))
        browser.requireView().findViewById<View>(R.id.fab).performClick()
        assertTrue(Phone.waitUntil { browser.dialog() is ChooserDialog })
        val chooser = browser.dialog() as ChooserDialog
        val view = chooser.requireView()
        val selectAll = view.findViewById<android.widget.CheckBox>(R.id.cb_select_all)
        selectAll.isPressed = true
        selectAll.isChecked = false
        assertEquals(listOf(false, false, false), chooser.presenter.checkedStates)
        // Ticking the first and third rows (a divider follows each row).
        view.findViewById<RecyclerView>(R.id.rv_downloads).clickRow(0)
        view.findViewById<RecyclerView>(R.id.rv_downloads).clickRow(4)
        assertEquals(listOf(true, false, true), chooser.presenter.checkedStates)
        view.findViewById<View>(R.id.btn_download).performClick()
        assertEquals(listOf("A", "C"), startedDownloads().map { it.name })

        // One ticked row opens its quality picker.
        browser.requireView().findViewById<View>(R.id.fab).performClick()
        assertTrue(Phone.waitUntil { (browser.dialog() as? ChooserDialog)?.view != null })
        val second = browser.dialog() as ChooserDialog
        second.requireView().findViewById<RecyclerView>(R.id.rv_downloads).clickRow(0)
        second.requireView().findViewById<RecyclerView>(R.id.rv_downloads).clickRow(2)
        second.requireView().findViewById<View>(R.id.btn_download).performClick()
        assertTrue(Phone.waitUntil { (browser.dialog() as? QualityDialogFragment)?.presenter?.content?.title == "C" })
    }

    private fun BrowserFragment.picker(): QualityDialogFragment {
        requireView().findViewById<View>(R.id.fab).performClick()
        assertTrue(Phone.waitUntil { (dialog() as? QualityDialogFragment)?.view != null })
        return dialog() as QualityDialogFragment
    }

    @Test
    fun withoutWifiTheChosenQualityDownloadsWithAWarningOnceADay() {
        app.getSystemService(android.net.wifi.WifiManager::class.java).setWifiEnabled(false)
        val browser = openPage("https://vimeo.com/6")
        browser.detect(answer("Clip"))
        fun download(): List<QualityPresenter.Download> {
            val picker = browser.picker()
            picker.requireView().findViewById<RecyclerView>(R.id.rv_qualities).clickRow(2)
            picker.requireView().findViewById<View>(R.id.btn_quality_download).performClick()
            assertTrue(Phone.waitUntil { shadowOf(app).peekNextStartedService() != null })
            return startedDownloads()
        }
        val warned = { ShadowToast.shownToastCount() == 1 && ShadowToast.getTextOfLatestToast() == app.getString(R.string.quality_cellular_warning) }
        assertEquals(listOf("https://cdn.example/360.mp4"), download().map { it.url })
        assertTrue(warned())
        ShadowToast.reset()
        download()
        assertEquals(0, ShadowToast.shownToastCount())
        // A day later the warning comes again.
        val key = com.example.savefromNew.browser.quality.usecases.IsNeedWifiTooltipUseCase.lastShowTimeKey
        runBlocking { GlobalContext.get().get<DataStore<Preferences>>().edit { it[key] = it[key]!! - 86_460_000 } }
        download()
        assertTrue(warned())
    }

    @Test
    fun aProQualityTakesTheUnsubscribedToThePaywall() {
        val browser = openPage("https://vimeo.com/7", subscriptionSold = true)
        browser.detect(answer("Clip"))
        val picker = browser.picker()
        // The last row: mp3, converted after the download.
        picker.requireView().findViewById<RecyclerView>(R.id.rv_qualities).clickRow(6)
        assertTrue(picker.presenter.isPreselected)
        picker.requireView().findViewById<View>(R.id.btn_quality_download).performClick()
        assertTrue(Phone.waitUntil { browser.parentFragmentManager.fragments.any { it is SubscriptionPricesDialog } })
        assertFalse(shadowOf(app).peekNextStartedService() != null)
    }
}
