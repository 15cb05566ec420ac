/*
 * Supplies Moxy with the view state for DocumentsPresenter. It reuses AllFilesViewState, so
 * documents share the all-files view commands.
 */
package com.example.savefromNew.files.children.documents

import com.example.savefromNew.files.children.allfiles.AllFilesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DocumentsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = AllFilesViewState()

}
