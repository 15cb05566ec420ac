/*
 * Supplies Moxy with a new BrowserViewState every time getViewState is called.
 */
package com.example.savefromNew.browser.browser

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.MvpView

class `BrowserPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return BrowserViewState()
    }
}
