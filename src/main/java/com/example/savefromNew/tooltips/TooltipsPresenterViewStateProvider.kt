package com.example.savefromNew.tooltips

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider".
class `TooltipsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // A fresh view state per call, so each presenter replays only its own commands.
        return TooltipsViewViewState()
    }
}
