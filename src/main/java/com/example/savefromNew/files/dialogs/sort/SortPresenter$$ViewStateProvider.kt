package com.example.savefromNew.files.dialogs.sort

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a fresh SortDialogViewState for SortPresenter.
 */
class `SortPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = SortDialogViewState()
}
