package com.example.savefromNew.files.dialogs.rename

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a fresh RenameDialogViewState for RenameFilePresenter.
 */
class `RenameFilePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = RenameDialogViewState()
}
