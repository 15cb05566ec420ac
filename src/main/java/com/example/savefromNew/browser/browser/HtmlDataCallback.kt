/*
 * Forwards each string from the hidden WebView's bridge into presenter.urlEvents without
 * suspending.
 */
package com.example.savefromNew.browser.browser

class HtmlDataCallback(
    private val fragment: BrowserFragment
) : (String) -> Unit {
    override fun invoke(data: String) {
        fragment.presenter.urlEvents.tryEmit(data)
    }
}
