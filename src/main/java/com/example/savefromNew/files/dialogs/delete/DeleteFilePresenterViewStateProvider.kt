/*
 * Gives Moxy a DeleteDialogViewState for DeleteFilePresenter, which queues view commands and
 * replays them to the attached view.
 */
package com.example.savefromNew.files.dialogs.delete

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DeleteFilePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return DeleteDialogViewState()
    }
}
