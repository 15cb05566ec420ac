/*
 * Keeps navigation inside the browser WebView and reports finished pages back to BrowserFragment.
 * doUpdateVisitedHistory and onPageFinished share lastLoadedUrl so the same URL is not loaded
 * again and again. onPageFinished also sends a finished Facebook home page on to the fragment's
 * pending link.
 */
package com.example.savefromNew.browser.browser

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class BrowserWebViewClient(
    private val fragment: BrowserFragment
) : WebViewClient() {

    /**
     * URL last loaded or finished; doUpdateVisitedHistory does not load an equal URL again, which
     * ends the loop that its own loadUrl call would otherwise start.
     */
    private var lastLoadedUrl = ""

    // Loads each newly visited URL again, except on login and sign-up pages and on reloads
    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        if (url.contains("api.twitter.com/oauth")) {
            return
        }
        if (url.contains("instagram.com/fxcal/disclosure")) {
            return
        }
        if (url.contains("instagram.com/accounts")) {
            return
        }
        if (url.contains("tiktok.com/signup")) {
            return
        }
        if (url.startsWith("https://accounts.google.com")) {
            return
        }
        if (url.contains("facebook.com/login")) {
            return
        }
        if (isReload) {
            return
        }
        if (lastLoadedUrl != url) {
            lastLoadedUrl = url
            view.loadUrl(lastLoadedUrl)
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // If fragment is detached, ignore this callback
        if (!fragment.isAdded) return
        // Acts only when progress is 100, skipping calls made before the page has fully loaded.
        if (view.progress == 100) {
            lastLoadedUrl = view.url ?: ""
            // After a Facebook login lands on home.php, the pending link is opened instead of
            // reporting the home page, and it is cleared so this happens only once.
            if (url.contains("facebook.com/home.php") && fragment.pendingFacebookUrl.isNotEmpty()) {
                view.stopLoading()
                view.loadUrl(fragment.pendingFacebookUrl)
                fragment.pendingFacebookUrl = ""
            } else {
                fragment.onPageLoaded(url)
            }
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        if (!fragment.isAdded) return
        fragment.setEnableDownloadButton(false)
        super.onPageStarted(view, url, favicon)
    }

    /**
     * Each link is loaded into this same WebView; this overload covers the older String signature.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return false
    }

    override fun shouldOverrideUrlLoading(
        view: WebView, request: WebResourceRequest
    ): Boolean {
        view.loadUrl(request.url.toString())
        return false
    }
}
