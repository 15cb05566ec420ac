package com.example.savefromNew.files.children.allfiles.moveto

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a MoveToViewState, the view state through which the presenter reaches its view.
 */
class `FileMoveToPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return MoveToViewState()
    }
}
