package com.example.savefromNew.files.dialogs.menu

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a fresh MenuDialogViewState for FilesMenuPresenter.
 */
class `FilesMenuPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = MenuDialogViewState()
}
