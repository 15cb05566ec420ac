/*
 * Gives Moxy the view state for FilesDownloadsPresenter, returning a new AllFilesViewState on each
 * getViewState call.
 */
package com.example.savefromNew.files.children.downloads

import com.example.savefromNew.files.children.allfiles.AllFilesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FilesDownloadsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AllFilesViewState()
}
