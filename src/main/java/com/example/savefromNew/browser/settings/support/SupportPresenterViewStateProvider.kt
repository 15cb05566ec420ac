/*
 * Gives Moxy the SupportViewState that records and replays commands for SupportPresenter's views.
 */
package com.example.savefromNew.browser.settings.support

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SupportPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return SupportViewState()
    }
}
