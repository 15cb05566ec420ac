/*
 * Declares the commands a Moxy presenter sends to the browser screen; by default each command runs
 * once and is not replayed to a view that attaches later.
 */
package com.example.savefromNew.browser.browser

import com.example.savefromNew.browser.quality.QualityPresenter
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface BrowserView : MvpView {
    fun loadPage(url: String)
    fun setEnableDownloadButton(enabled: Boolean)
    /**
     * The visibility setters keep only their latest call and replay it when a view reattaches.
     */
    @AddToEndSingle
    fun setDownloadButtonVisibility(visible: Boolean)
    @AddToEndSingle
    fun setInterstitialVisibility(visible: Boolean)
    @AddToEndSingle
    fun setBannerVisibility(visible: Boolean)
    fun loadDownloadingWebView()
    fun showQualities(content: List<QualityPresenter.Content>)
    fun onHtmlLoaded()
    fun showError(error: String)
}
