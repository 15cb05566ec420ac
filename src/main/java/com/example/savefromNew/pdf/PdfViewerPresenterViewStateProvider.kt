package com.example.savefromNew.pdf

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies a fresh PdfViewState as the presenter's view state.
 */
class `PdfViewerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return PdfViewState()
    }
}
