package com.example.savefromNew.browser.browser

import com.example.savefromNew.browser.quality.QualityPresenter
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Calls run once by default, but the three toggles below keep their latest value for re-attached
 * views.
 */
@OneExecution
interface BrowserView : MvpView {
    fun showSourceUrl(url: String)
    fun setLoading(loading: Boolean)
    @AddToEndSingle
    fun setDownloadEnabled(enabled: Boolean)
    @AddToEndSingle
    fun setNavigationEnabled(enabled: Boolean)
    @AddToEndSingle
    fun setMergeAvailable(visible: Boolean)
    fun showLoadingState()
    fun showQualities(content: List<QualityPresenter.Content>)
    fun onHtmlLoaded()
    fun showError(error: String)
}
