package com.example.savefromNew.files.dialogs.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a fresh InfoDialogViewState for FileInfoPresenter.
 */
class `FileInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = InfoDialogViewState()
}
