/*
 * Commands of the delete dialog's view: OneExecution ones run once, while AddToEndSingle ones keep
 * only their latest call and replay it on reattach.
 */
package com.example.savefromNew.files.dialogs.delete

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface DeleteFileView : MvpView {

    @OneExecution
    fun close()

    @AddToEndSingle
    fun showTitle(title: String)

    @OneExecution
    fun showNothingToDelete()

    @AddToEndSingle
    fun setLoading(loading: Boolean)

    @OneExecution
    fun notifyResult(targetPath: List<String>, requestKey: String)
}
