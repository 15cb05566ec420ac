/*
 * Each call builds a new CreateFolderViewState, the object through which CreateNewFolderPresenter
 * reaches its view.
 */
package com.example.savefromNew.files.children.allfiles.createfolder

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a fresh CreateFolderViewState for CreateNewFolderPresenter.
 */
class `CreateNewFolderPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = CreateFolderViewState()
}
