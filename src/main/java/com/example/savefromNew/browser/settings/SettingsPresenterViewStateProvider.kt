/*
 * Gives Moxy the SettingsViewState that records and replays commands for SettingsPresenter's
 * views.
 */
package com.example.savefromNew.browser.settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return SettingsViewState()
    }
}
