/*
 * Gives Moxy a new HomeViewState each time it asks for this presenter's view state.
 */
package com.example.savefromNew.browser.home

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HomePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = HomeViewState()
}
