/*
 * Gives Moxy a new ChooserViewState to hold ChooserPresenter's view commands.
 */
package com.example.savefromNew.browser.chooser

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChooserPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ChooserViewState()
}
