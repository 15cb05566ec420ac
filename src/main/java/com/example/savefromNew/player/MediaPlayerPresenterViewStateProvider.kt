/*
 * Supplies a new PlayerViewState whenever Moxy asks for the media player's view state.
 */
package com.example.savefromNew.player

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MediaPlayerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return PlayerViewState()
    }
}
