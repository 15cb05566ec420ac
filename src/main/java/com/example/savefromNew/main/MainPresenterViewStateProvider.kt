/*
 * Gives Moxy a new MainViewState to record and replay MainView commands.
 */
package com.example.savefromNew.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {

        return MainViewState()
    }
}
