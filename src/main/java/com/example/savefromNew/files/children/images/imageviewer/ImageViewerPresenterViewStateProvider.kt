package com.example.savefromNew.files.children.images.imageviewer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies a fresh ImageViewerViewState as the presenter's view state.
 */
class `ImageViewerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ImageViewerViewState()
    }
}
