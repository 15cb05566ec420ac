/*
 * Gives Moxy a new FileMenuViewState whenever it asks for the view state of SearchMenuPresenter.
 */
package com.example.savefromNew.files.search.menu

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SearchMenuPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return FileMenuViewState()
    }
}
