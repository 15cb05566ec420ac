package com.example.savefromNew.player.playlist

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies a fresh PlaylistViewState as the presenter's view state.
 */
class `PlayListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return PlaylistViewState()
    }
}
