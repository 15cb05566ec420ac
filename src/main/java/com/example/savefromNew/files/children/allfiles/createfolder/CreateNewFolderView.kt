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
     * errorCode is a string resource id; null clears the error.
     */
    @AddToEndSingle
    fun showNameError(errorCode: Int?)
}
