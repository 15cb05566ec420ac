package com.example.savefromNew.player.speed

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies a fresh SpeedViewState as the presenter's view state.
 */
class `PlayerSpeedPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return SpeedViewState()
    }
}
