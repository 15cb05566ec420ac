/*
 * Supplies a new FilesViewState each time getViewState is called for the presenter.
 */
package com.example.savefromNew.files

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FilesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return FilesViewState()
    }
}
