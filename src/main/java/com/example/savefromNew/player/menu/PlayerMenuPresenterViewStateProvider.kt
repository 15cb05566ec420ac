package com.example.savefromNew.player.menu

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies a fresh MenuViewState as the presenter's view state.
 */
class `PlayerMenuPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return MenuViewState()
    }
}
