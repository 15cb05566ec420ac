/*
 * For each downloaded HTML string, switches the view to the downloading web view and serves that
 * HTML from the presenter's HTTP server, reporting load completion on an unmatched request.
 */
package com.example.savefromNew.browser.browser

class DownloadHtmlFlowLambda(private val presenter: BrowserPresenter) : suspend (String) -> Unit {
    public override suspend fun invoke(html: String) {
        presenter.viewState.loadDownloadingWebView()
        presenter.httpServer.responseHtml = html
        presenter.httpServer.onUnmatchedRequest = { presenter.viewState.onHtmlLoaded() }
    }
}
