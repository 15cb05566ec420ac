/*
 * Builds a cold flow that posts the URL and HTML through the presenter's api when collected.
 */
package com.example.savefromNew.browser.browser

import kotlinx.coroutines.flow.flow

fun BrowserPresenter.downloadHtmlFlow(url: String, html: String) = flow {
    emit(
        api.postSaveFromForm(url, html, "", 1, "en", "YOUR_APP_ID", "2.3.2.2")
    )
}
