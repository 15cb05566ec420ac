/*
 * Drives the page progress bar for the visible WebView and, while the address field is empty,
 * fills it from the WebView's current URL.
 */
package com.example.savefromNew.browser.browser

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isGone
import androidx.core.view.isVisible

class BrowserWebChromeClient(
    private val fragment: BrowserFragment
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        if (!fragment.isAdded) return
        if (fragment.binding.etUrl.text.toString().isEmpty()) {
            fragment.currentUrl = fragment.binding.wvContent.url ?: ""
            fragment.binding.etUrl.setText(fragment.currentUrl)
        }
        fragment.binding.pbPageProgress.apply {
            isVisible = true
            progress = newProgress
            // At 100 the bar is hidden in the same call that made it visible.
            if (newProgress == 100) isGone = true
        }
    }
}
