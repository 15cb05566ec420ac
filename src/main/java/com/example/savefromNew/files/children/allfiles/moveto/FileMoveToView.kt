package com.example.savefromNew.files.children.allfiles.moveto

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface FileMoveToView : MvpView {

    /**
     * AddToEndSingle keeps only the latest call and replays it to a reattached view.
     */
    @AddToEndSingle
    fun showFiles(files: List<Any>, layoutType: Int, isLinear: Boolean)

    @AddToEndSingle
    fun showFileDetails(fileName: String, filePath: String)

    /**
     * OneExecution commands run once and are not replayed after recreation.
     */
    @OneExecution
    fun close()

    @OneExecution
    fun showErrorMessage(errorMessage: String)

    @OneExecution
    fun showMoveError()

    @OneExecution
    fun showMoveSuccess()
}
