package com.example.savefromNew.files.dialogs.share

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a fresh ShareDialogViewState for SharingPresenter.
 */
class `SharingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ShareDialogViewState()
}
