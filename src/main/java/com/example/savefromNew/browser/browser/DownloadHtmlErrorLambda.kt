/*
 * Handles a failed HTML download by printing the stack trace and showing the error message in the
 * view; an error without a message shows nothing.
 */
package com.example.savefromNew.browser.browser

import kotlinx.coroutines.flow.FlowCollector

class DownloadHtmlErrorLambda(private val presenter: BrowserPresenter) :
    suspend (FlowCollector<String>, Throwable) -> Unit {
    public override suspend fun invoke(collector: FlowCollector<String>, error: Throwable) {
        error.printStackTrace()
        error.message?.let { msg -> presenter.viewState.showError(msg) }
    }
}
