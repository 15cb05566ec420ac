/*
 * Commands the presenter sends to the move-to screen: AddToEndSingle keeps only the latest list
 * and toolbar call for replay when a view reattaches, while OneExecution commands run once and are
 * not replayed.
 */
package com.example.savefromNew.files.children.allfiles.moveto

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface FileMoveToView : MvpView {

    @AddToEndSingle
    fun showFiles(files: List<Any>, position: Int, isLinear: Boolean)

    @AddToEndSingle
    fun updateToolbar(title: String, subtitle: String)

    @OneExecution
    fun close()

    @OneExecution
    fun showCreateFolderDialog(path: String)

    @OneExecution
    fun showMoveError()

    @OneExecution
    fun sendResultFileMoved()
}
