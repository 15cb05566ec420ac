/*
 * Commands from RenameFilePresenter and its helpers to the dialog. Only the error message is kept
 * and reapplied after recreation; the one-shot actions are not.
 */
package com.example.savefromNew.files.dialogs.rename

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface RenameFileView : MvpView {

    @OneExecution
    fun setName(name: String)

    @OneExecution
    fun dismissWithKeyboardHidden()

    @AddToEndSingle
    fun showNameError(messageRes: Int?)

    @OneExecution
    fun returnRenameResult(name: String, position: Int, requestKey: String)
}
