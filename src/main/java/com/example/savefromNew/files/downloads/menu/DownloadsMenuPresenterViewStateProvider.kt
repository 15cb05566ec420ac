/*
 * Supplies a new DownloadMenuViewState whenever Moxy asks for the DownloadsMenuPresenter view
 * state.
 */
package com.example.savefromNew.files.downloads.menu

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DownloadsMenuPresenter$$ViewStateProvider`(
) : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = DownloadMenuViewState()
}
