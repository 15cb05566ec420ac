/*
 * Robolectric tests of the browser tab's page screen, with a local NanoHTTPD server answering in
 * place of the page-info and video services. Each test opens a page through the home screen's
 * address field, drives the WebView clients and the JavaScript bridge by hand, and checks the
 * presenter's contents, the dialogs and the download service intents. The server records every
 * request in `posted` and answers from `answers` by path. After each test the server stops, the
 * host mappings are cleared and the page server's port is freed.
 */
package com.example.savefromNew.browser.browser

import android.net.wifi.WifiManager
import android.view.View
import android.webkit.WebView
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.example.savefromNew.browser.*
import com.example.savefromNew.*
import com.example.savefromNew.browser.chooser.ChooserDialog
import com.example.savefromNew.browser.home.HomeFragment
import com.example.savefromNew.browser.quality.QualityDialogFragment
import com.example.savefromNew.browser.utils.JavascriptInfoBridge
import com.example.savefromNew.subscription.SubscriptionPricesDialog
import com.example.savefromNew.subscription.service.StandInHosts
import fi.iki.elonen.NanoHTTPD
import net.galvivik.helper.utils_api.features.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PageJobsTest {
    @get:Rule val koin = KoinStopper()
    /**
     * Each request's `sf_url` form field, or else its path and query string, in arrival order.
     */
    private val posted = mutableListOf<String>()
    /**
     * Response bodies by request path; any other path gets the default result script.
     */
    private val answers = mutableMapOf<String, String>()

    /** The page-info service. */
    private val service = object : NanoHTTPD("127.0.0.1", 0) {
        override fun serve(session: IHTTPSession): Response {
            // The body must be parsed before `parms` holds the posted form fields.
            session.parseBody(HashMap())
            posted += session.parms["sf_url"] ?: (session.uri + "?" + session.queryParameterString)
            return newFixedLengthResponse(answers[session.uri] ?: "<script>parent.sf.videoResult.show(rows)</script>")
        }
    }.apply { start(); StandInHosts.point("backend.example", "http://127.0.0.1:$listeningPort") }

    @After
    fun stop() {
        service.stop()
        // Clears every host the tests map, including the two only the YouTube test sets.
        listOf("backend.example", "mobile.service.example", "www.youtube.com").forEach { StandInHosts.point(it, null) }
        stopPageServer()
    }

    /**
     * The service's JSON for one page with [title] and two mp4 rows, 720 and 360; for example,
     * "Clip" gives a content whose rows point to cdn.example/720.mp4 and 360.mp4.
     */
    private fun answer(title: String) = """{"hosting":"vimeo.com","meta":{"title":"$title"},"url":[""" +
        listOf("720", "360").joinToString(",") { """{"url":"https://cdn.example/$it.mp4","name":"mp4","subname":"$it"}""" } + "]}"

    /**
     * With [sold], the subscription key goes into the saved feature set before the activity opens,
     * so the subscription feature is on from the start.
     */
    private fun open(url: String, sold: Boolean = false): BrowserFragment {
        val home = openHome { if (sold) it[FeatureFlags.featuresKey] = setOf(Feature.SUBSCRIPTION.key) }
        home.find<EditText>(R.id.et_url).apply { setText(url); pressActionKey() }
        // The browser child exists before its view does, so the wait is for the view.
        assertTrue(Phone.waitUntil { home.child("browser_tag")?.view != null })
        return home.child("browser_tag") as BrowserFragment
    }

    private val BrowserFragment.page get() = shadowOf(find<WebView>(R.id.wv_content))

    /** The engine: the page is fully loaded. */
    private fun BrowserFragment.loaded() = page.webViewClient.onPageFinished(object : WebView(app) {
        override fun getProgress() = 100
    }, page.lastLoadedUrl)

    /** The service's result page hands its rows to the app's bridge. */
    private fun BrowserFragment.detect(vararg contents: String) {
        loaded()
        val helper = shadowOf(find<WebView>(R.id.wv_downloading))
        // The bridge is only read after the helper WebView has loaded the local asset script page.
        assertTrue(Phone.waitUntil { helper.lastLoadedUrl == "http://localhost:8080/android_asset/mobile_script.html" })
        (helper.getJavascriptInterface("android") as JavascriptInfoBridge).getInfo(contents.joinToString(",", "[", "]"))
        // Waiting for the same count shows that every content was parsed.
        assertTrue(Phone.waitUntil { presenter.qualityContents.size == contents.size })
    }

    @Test
    fun aYoutubePageGetsItsFilesFromThePlayerWithTheDecipheredSignature() {
        // Both YouTube hosts are sent to the local server, so /status and the player request are
        // recorded in `posted`.
        listOf("mobile.service.example", "www.youtube.com").forEach { StandInHosts.point(it, "http://127.0.0.1:${service.listeningPort}") }
        answers["/status"] = """{"result":{"currentClientProps":{"clientName":"WEB","clientVersion":"2","key":"K1"},""" +
            """"currentSignature":{"key":"19000","actionList":["reverse"]}}}"""
        answers["/youtubei/v1/player"] = """{"videoDetails":{"title":"Tube"},"streamingData":{"formats":[""" +
            """{"mimeType":"video/mp4","url":"https://cdn.example/360.mp4","qualityLabel":"360p"}],"adaptiveFormats":[""" +
            """{"mimeType":"audio/mp4","signatureCipher":"s=CBA&url=https%3A%2F%2Fcdn.example%2Fa.m4a"}]}}"""
        val browser = open("https://www.youtube.com/watch?v=abcdefghijk")
        browser.loaded()
        // The last evaluateJavascript callback gets "<html></html>" as the page source.
        browser.page.lastEvaluatedJavascriptCallback.onReceiveValue("<html></html>")
        assertTrue(Phone.waitUntil { browser.presenter.qualityContents.isNotEmpty() })
        // Any part from "?sig" on is dropped before comparing. The player request carries the
        // client key K1 from the /status answer.
        assertEquals(listOf("/status", "/youtubei/v1/player?key=K1"), posted.map { it.substringBefore("?sig") })
        assertTrue(browser.find<View>(R.id.fab).run { isShown && isEnabled })
        val content = browser.presenter.qualityContents.single()
        assertEquals("Tube", content.title)
        // The cipher's percent-encoded URL is decoded, and the "reverse" action turns s=CBA into
        // signature=ABC.
        assertEquals("https://cdn.example/a.m4a?signature=ABC", content.variants.last().firstUrl)
    }

    private fun BrowserFragment.dialog(): Any? {
        // The newest fragment of the parent manager is the dialog just opened; the wait lasts
        // until its view exists.
        assertTrue(Phone.waitUntil { parentFragmentManager.fragments.lastOrNull()?.view != null })
        return parentFragmentManager.fragments.last()
    }

    private fun View.row(position: Int) = (this as RecyclerView).run {
        // Laying out the list (1000 by 4000) creates its view holders. Without this,
        // findViewHolderForAdapterPosition returns null and the `!!` throws.
        measure(0, 0); layout(0, 0, 1000, 4000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * This takes the next started service off the queue. It gives null when no service was started
     * or when the command is not "command_add".
     */
    private fun downloads() = shadowOf(app).nextStartedService?.takeIf { it.getStringExtra("extra_command") == "command_add" }
        ?.getParcelableArrayListExtra<com.example.savefromNew.browser.quality.QualityPresenter.Download>("extra_download")

    @Test
    fun aPageShowsItsAddressAndProgressAndGoesBackAndReloads() {
        val browser = open("https://vimeo.com/1")
        assertEquals("https://vimeo.com/1", browser.page.lastLoadedUrl)
        browser.loaded()
        assertEquals("https://vimeo.com/1", browser.find<EditText>(R.id.et_url).text.toString())
        browser.page.webChromeClient.onProgressChanged(browser.find(R.id.wv_content), 40)
        assertEquals(40, browser.find<ProgressBar>(R.id.pb_page_progress).progress)
        browser.find<EditText>(R.id.et_url).apply { setText("vimeo.com/one?again=1"); pressActionKey() }
        assertEquals("http://vimeo.com/one?again=1", browser.page.lastLoadedUrl)
        browser.page.setCanGoBack(true)
        browser.click(R.id.iv_back)
        browser.click(R.id.iv_refresh)
        assertEquals(1, browser.page.goBackInvocations)
        assertEquals(1, browser.page.reloadInvocations)
        // Without history, the arrow leaves the page for the home screen.
        val home = browser.parentFragment as HomeFragment
        browser.page.setCanGoBack(false)
        browser.click(R.id.iv_back)
        assertTrue(Phone.waitUntil { home.child("browser_tag") == null })
    }

    @Test
    fun aLoadedPageGoesToTheServiceAndItsMediaEnableTheDownloadButton() {
        val browser = open("https://vimeo.com/2")
        browser.detect(answer("Clip"))
        assertEquals(listOf("https://vimeo.com/2"), posted)
        val log = android.os.Environment.getExternalStorageDirectory().resolve("DownloadHelper/logs.txt").readText()
        assertTrue(log, "--> POST http://127.0.0.1:${service.listeningPort}/" in log && "<-- 200 OK" in log)
        assertTrue(browser.find<View>(R.id.fab).run { isShown && isEnabled })
        assertEquals("Clip", browser.presenter.qualityContents.single().title)
    }

    @Test
    fun theChooserTicksSelectsAllAndDownloadsSeveralOrPicksTheQualityOfOne() {
        val browser = open("https://vimeo.com/5")
        browser.detect(answer("A"), answer("B"), answer("C"))
        browser.click(R.id.fab)
        val chooser = browser.dialog() as ChooserDialog
        // The box is marked pressed before it is unchecked, as a tap would leave it, which clears
        // all ticks.
        chooser.find<CheckBox>(R.id.cb_select_all).apply { isPressed = true; isChecked = false }
        // Positions 0 and 4 are the rows of A and C, as the assertion below checks.
        chooser.find<View>(R.id.rv_downloads).row(0)
        chooser.find<View>(R.id.rv_downloads).row(4)
        chooser.click(R.id.btn_download)
        assertEquals(listOf("A", "C"), downloads()!!.map { it.name })

        // Once only one content is ticked, the download button opens its quality dialog instead of
        // starting downloads.
        browser.click(R.id.fab)
        val one = browser.dialog() as ChooserDialog
        one.find<View>(R.id.rv_downloads).row(0)
        one.find<View>(R.id.rv_downloads).row(2)
        one.click(R.id.btn_download)
        assertEquals("C", (browser.dialog() as QualityDialogFragment).presenter.content.title)
    }

    private fun BrowserFragment.pick(row: Int): QualityDialogFragment {
        click(R.id.fab)
        // Opens the quality dialog of the single content, ticks [row] and starts its download.
        return (dialog() as QualityDialogFragment).apply { find<View>(R.id.rv_qualities).row(row); click(R.id.btn_quality_download) }
    }

    @Test
    fun withoutWifiAQualityDownloadsWithAWarningOnceADay() {
        // With Wi-Fi off, the cellular warning is expected.
        app.getSystemService(WifiManager::class.java).setWifiEnabled(false)
        val browser = open("https://vimeo.com/6")
        browser.detect(answer("Clip"))
        // Each call waits for a started service and then takes it, so the second call sees only
        // its own download.
        fun download() = browser.pick(2).let { Phone.waitUntil { shadowOf(app).peekNextStartedService() != null }; downloads()!! }
        // Row 2 is the 720 variant.
        assertEquals(listOf("https://cdn.example/720.mp4"), download().map { it.url })
        assertEquals(app.getString(R.string.quality_cellular_warning), ShadowToast.getTextOfLatestToast())
        download()
        // The second download adds no toast, so the count stays at one.
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun aProQualityTakesTheUnsubscribedToThePaywall() {
        val browser = open("https://vimeo.com/7", sold = true)
        browser.detect(answer("Clip"))
        browser.pick(6) // mp3, converted after the download
        assertTrue(Phone.waitUntil { browser.parentFragmentManager.fragments.any { it is SubscriptionPricesDialog } })
        // The paywall takes the place of the download: no service was started.
        assertNull(shadowOf(app).peekNextStartedService())
    }
}
