package com.example.savefromNew.files.children.allfiles.createfolder

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface CreateNewFolderView : MvpView {
    @OneExecution
    fun closeDialog()

    @OneExecution
    fun sendResult(folderName: String, path: String)

    /**
     * A string resource of the error under the name field, or null for none.
     */
    @AddToEndSingle
    fun showNameError(errorCode: Int?)
}
