/*
 * Defines the commands FilesMenuPresenter sends to the menu. Under Moxy, OneExecution commands
 * such as opening a dialog or sending a result run once and are not replayed after recreation. The
 * AddToEndSingle row visibility calls are kept and reapplied, the latest one per method.
 */
package com.example.savefromNew.files.dialogs.menu

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface FilesMenuView : MvpView {

    @OneExecution
    fun dismissDialog()

    @OneExecution
    fun showDeleteDialog(paths: List<String>, requestKey: String)

    @OneExecution
    fun showShareDialog(paths: List<String>, requestKey: String)

    @OneExecution
    fun showFileInfoDialog(
        extension: String,
        path: String,
        date: String,
        weight: String,
        duration: String,
        size: String,
        image: Int
    )

    @OneExecution
    fun returnSelectedPosition(position: Int, requestKey: String)

    @OneExecution
    fun showRenameDialog(name: String, path: String, position: Int, requestKey: String)

    @AddToEndSingle
    fun hideShareOption()

    @OneExecution
    fun returnPositionResult(position: Int, requestKey: String)

    @AddToEndSingle
    fun setConvertVisible(visible: Boolean)
}
