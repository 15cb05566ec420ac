/*
 * Lists the commands SharingPresenter sends to the share dialog. Moxy replays AddToEndSingle
 * commands to a reattached view, keeping the latest call per method, while OneExecution commands
 * run only once.
 */
package com.example.savefromNew.files.dialogs.share

import android.net.Uri
import com.example.savefromNew.files.dialogs.share.adapter.SharingFileViewObject
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface ShareView : MvpView {
    @OneExecution
    fun close()

    @AddToEndSingle
    fun initList()

    @AddToEndSingle
    fun setFilesAmount(amount: String)

    @OneExecution
    fun shareFiles(uris: List<Uri>, requestKey: String)

    @AddToEndSingle
    fun showItems(items: List<SharingFileViewObject>)
}
