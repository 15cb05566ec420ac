/*
 * Contract between the media presenter and its fragment, run through Moxy's view state. Each
 * method's strategy decides what is replayed when a view attaches. AddToEnd queues every call and
 * replays them all in order, and AddToEndSingle keeps only the latest call of that method.
 * OneExecution runs once and is not replayed, which suits dialogs and one-off actions.
 */
package com.example.savefromNew.files.common

import android.os.Bundle
import com.example.savefromNew.common.service.downloads.DownloadsManager
import com.example.savefromNew.files.common.entities.ToolbarData
import com.example.savefromNew.files.common.usecases.SubscribeConvertUseCase
import com.example.savefromNew.files.common.usecases.layouttype.LayoutType
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface MediaFilesView : MvpView {
    /**
     * Every list update is queued and replayed, not only the newest.
     */
    @AddToEnd
    fun showItems(
        fileItems: List<Any>,
        downloadItems: List<Any>
    )

    @AddToEndSingle
    fun updateItem(
        item: Any,
        position: Int
    )

    @AddToEndSingle
    fun setLayoutType(layoutType: LayoutType)

    @AddToEndSingle
    fun updateConvertButton(
        isVisible: Boolean,
        isEnabled: Boolean
    )

    @AddToEndSingle
    fun showHeaders( downloadHeader: List<Any>
                     , filesHeader: List<Any>
                     )

    /**
     * Dialogs use OneExecution so a recreated view does not open them again.
     */
    @OneExecution
    fun showShareDialog(
        requestKey: String,
        paths: List<String>
    )

    @OneExecution
    fun showDeleteDialog(
        requestKey: String,
        paths: List<String>
    )

    @AddToEndSingle
    fun setEmptyStateVisible(visible: Boolean)

    @OneExecution
    fun showDownloadMenu(
        id: Long,
        status: DownloadsManager.Status
    )

    /**
     * Each registration is kept and replayed, so listeners are set again on every newly attached
     * view.
     */
    @AddToEnd
    fun setFragmentResultListeners(
        keys: Set<String>,
        listener: (String, Bundle) -> Unit
    )

    @AddToEndSingle
    fun updateConvertProgressInfo( runningStatus: SubscribeConvertUseCase.Running)

    @OneExecution
    fun showSubscriptionDialog(redirectFrom: String)

    @OneExecution
    fun openFile(position: Int)

    @AddToEndSingle
    fun sendToolbarData(toolbarData: ToolbarData)

    @AddToEndSingle
    fun sendResultVisibleBanner(visible: Boolean)

    @OneExecution
    fun showFileMenu(
        name: String,
        path: String,
        extension: String,
        position: Int,
        typeId: Int
    )
    @AddToEndSingle
    fun setConvertProgressVisibility(visible: Boolean)
}
