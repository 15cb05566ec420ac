/*
 * Runs the in-app browser screen, with a visible WebView for the page the user browses and a
 * hidden WebView whose script page reports back through a JavaScript bridge. A URL from the
 * arguments or the address field goes through loadPage into the visible WebView. When a page
 * finishes, BrowserWebViewClient calls onPageLoaded, which hands the URL to
 * BrowserPresenter.handleUrl, along with the rendered DOM for Facebook or YouTube hosts. The
 * presenter answers through the BrowserView methods, which toggle the download button, show ads
 * and open quality dialogs. currentUrl and pendingFacebookUrl are shared with the WebView clients,
 * which read and write them directly.
 */
package com.example.savefromNew.browser.browser

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.BuildConfig
import com.example.savefromNew.R
import com.example.savefromNew.browser.chooser.ChooserDialog
import com.example.savefromNew.browser.quality.QualityDialogFragment
import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.browser.utils.JavascriptInfoBridge
import com.example.savefromNew.common.BaseBackHandlingFragment
import com.example.savefromNew.databinding.FragmentBrowserBinding
import com.galvivik.ads.AdsProvider
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import java.net.MalformedURLException
import java.net.URL
import java.util.regex.Pattern

class BrowserFragment : BaseBackHandlingFragment(R.layout.fragment_browser), BrowserView {

    /**
     * Bound lazily through requireView(), so reading binding while the fragment has no view throws
     * IllegalStateException.
     */
    val binding: FragmentBrowserBinding by viewBinding<Fragment, FragmentBrowserBinding> { fragment: Fragment ->
        FragmentBrowserBinding.bind(fragment.requireView())
    }

    val presenter by moxyPresenter { get<BrowserPresenter>() }

    private val adsManager: AdsProvider by inject()

    /**
     * Last URL loaded or navigated to; BrowserWebChromeClient and back navigation also write it.
     */
    internal var currentUrl = ""
    /**
     * Facebook link asked for in loadPage; BrowserWebViewClient opens it once
     * facebook.com/home.php finishes loading and then clears it, so it is followed at most once.
     */
    internal var pendingFacebookUrl = ""

    private fun extractHost(url: String): String {
        var hostName = url
        try {
            var fullUrl = url
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                fullUrl = "http://$fullUrl"
            }
            val parsedUrl = URL(fullUrl)
            hostName = parsedUrl.host
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        return hostName
    }

    internal fun onPageLoaded(url: String?) {
        if (url == null) return
        // The button stays disabled until the presenter decides this page has downloadable
        // content.
        setEnableDownloadButton(false)
        currentUrl = url
        binding.etUrl.setText(currentUrl)
        // The interstitial request goes through viewState and follows the presenter's subscription
        // flag.
        presenter.viewState.setInterstitialVisibility(!presenter.isSubscribed)
        val host = extractHost(url)
        // Substring matching also covers subdomains such as m.facebook.com. The script result
        // reaches the callback JSON-encoded and asynchronously, so handleUrl runs after this
        // method returns.
        if (host.contains("facebook") || host.contains("youtube")) {
            binding.wvContent.evaluateJavascript(
                "(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();"
            ) { html ->
                presenter.handleUrl(url, html)
            }
        } else {
            // Other hosts are resolved from the URL alone, with an empty HTML string.
            presenter.handleUrl(url, "")
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rootLayout.layoutTransition = LayoutTransition().apply {
            enableTransitionType(
                LayoutTransition.CHANGING
            )
        }
        // Hidden helper WebView that is never shown; its page calls the object registered as
        // window.android, and HtmlDataCallback forwards each string to presenter.urlEvents.
        binding.wvDownloading.settings.javaScriptEnabled = true
        // Remote debugging of page content is for debug builds only.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG)
        binding.wvDownloading.webChromeClient = WebChromeClient()
        binding.wvDownloading.webViewClient = WebViewClient()
        binding.wvDownloading.visibility = View.GONE
        binding.wvDownloading.addJavascriptInterface(
            JavascriptInfoBridge(HtmlDataCallback(this)),
            "android"
        )
        binding.wvContent.settings.javaScriptEnabled = true
        binding.wvContent.settings.loadsImagesAutomatically = true
        binding.wvContent.settings.loadWithOverviewMode = true
        binding.wvContent.settings.useWideViewPort = true
        // File and content URLs may be opened, but pages loaded from file URLs get no access to
        // other files or origins.
        binding.wvContent.settings.allowFileAccess = true
        binding.wvContent.settings.allowContentAccess = true
        binding.wvContent.settings.allowFileAccessFromFileURLs = false
        binding.wvContent.settings.allowUniversalAccessFromFileURLs = false
        binding.wvContent.settings.domStorageEnabled = true
        // Removing the "; wv" token keeps the WebView marker out of the user agent that sites
        // receive.
        binding.wvContent.settings.userAgentString =
            binding.wvContent.settings.userAgentString.replace("; wv", "")
        binding.wvContent.webViewClient = BrowserWebViewClient(this)
        binding.wvContent.webChromeClient = BrowserWebChromeClient(this)
        arguments?.getString(ARG_SHARED_LINK)

        binding.ivBack.setOnClickListener(BrowserClickListener(this, 0))
        binding.ivRefresh.setOnClickListener {
            binding.wvContent.reload()
        }
        binding.fab.setOnClickListener(BrowserClickListener(this, 2))
        binding.etUrl.setOnEditorActionListener(UrlEditorActionListener(this, 0))
        // With no URL argument, an empty string is passed to loadPage.
        val url = arguments?.getString(ARG_URL) ?: ""
        loadPage(url)
        adsManager.showAdMobBanner(binding.flBannerContainer)
    }

    override fun onResume() {
        super.onResume()
        binding.wvContent.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.wvContent.onPause()
    }

    override fun onDestroy() {
        // By onDestroy the view is gone, so requireView inside binding throws
        // IllegalStateException; it is swallowed so super.onDestroy still runs.
        try {
            binding.wvContent.destroy()
        } catch (ignored: IllegalStateException) {
        }
        super.onDestroy()
    }

    override fun interceptBackPress(): Boolean {
        // While the parent fragment is hidden, back presses are not consumed here.
        if (parentFragment?.isHidden == true) return false
        return if (binding.wvContent.canGoBack()) {
            binding.wvContent.goBack()
            // currentUrl is refreshed from the history list after the back step; with no current
            // item it becomes empty.
            val currentHistoryItem = binding.wvContent.copyBackForwardList().currentItem
            currentUrl = currentHistoryItem?.url ?: ""
            true
        } else {
            false
        }
    }

    override fun loadPage(url: String) {
        // Saved before the URL is trimmed, so the original link can be reopened after a login
        // redirect.
        if (extractHost(url).contains("facebook")) {
            pendingFacebookUrl = url
        }
        var finalUrl = url
        val matcher = URL_PATTERN.matcher(url)
        if (matcher.find()) {
            val matchStart = matcher.start()
            val matchEnd = matcher.end()
            val outputLink = url.substring(matchStart, matchEnd)
            finalUrl = outputLink
        }
        currentUrl = finalUrl
        binding.wvContent.loadUrl(currentUrl)
    }

    override fun setDownloadButtonVisibility(visible: Boolean) {
        binding.fab.isVisible = visible
    }

    override fun showQualities(downloadContent: List<QualityPresenter.Content>) {
        // Exactly one item opens its quality dialog directly; any other count, zero included,
        // opens the chooser with the whole list.
        if (downloadContent.size == 1) {
            QualityDialogFragment.FACTORY(downloadContent[0]).show(parentFragmentManager, null)
        } else {
            ChooserDialog().apply {
                arguments = bundleOf(
                    "argument_download_contents" to ArrayList(downloadContent)
                )
            }.show(parentFragmentManager, null)
        }
    }

    override fun showError(message: String) {
        // No toast is shown once the fragment is detached and context is null.
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    override fun setEnableDownloadButton(enabled: Boolean) {
        // Tint and enabled state change together, so the button's look matches whether taps are
        // accepted.
        val color = if (enabled) R.color.primary else R.color.controls_disabled
        binding.fab.backgroundTintList = ContextCompat.getColorStateList(binding.fab.context, color)
        binding.fab.isEnabled = enabled
    }

    override fun setInterstitialVisibility(visible: Boolean) {
        // false does nothing; true loads an interstitial and asks to show it right away.
        if (visible) {
            adsManager.loadInterstitial()
            adsManager.showInterstitial()
        }
    }

    override fun setBannerVisibility(visible: Boolean) {
        binding.flBannerContainer.isVisible = visible
    }

    override fun loadDownloadingWebView() {
        // Results come back later through the JavaScript bridge, not through this call.
        binding.wvDownloading.loadUrl("http://localhost:8080/android_asset/mobile_script.html")
    }

    override fun onHtmlLoaded() {
        activity?.runOnUiThread {
            Log.v("BROWSER", "HTML loaded")
        }
    }

    companion object {
        private const val ARG_URL = "argument_url"
        private const val ARG_SHARED_LINK = "argument_shared_link"
        private val URL_PATTERN = Pattern.compile(
            "((ht|f)tp(s?)://|www\\.)(([\\w\\-]+\\.)+?([\\w\\-.~]+/?)*" + "[\\p{Alnum}.,%_=?&#\\-+()\\[\\]*$~@!:/{};']*)",
            Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.DOTALL
        )
    }
}
