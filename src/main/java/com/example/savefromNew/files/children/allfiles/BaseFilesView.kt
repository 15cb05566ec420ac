package com.example.savefromNew.files.children.allfiles

import android.net.Uri
import android.os.Bundle
import com.example.savefromNew.files.children.allfiles.breadcrumbs.BreadCrumbsViewObject
import com.example.savefromNew.files.common.entities.EmptyData
import com.example.savefromNew.files.common.entities.ToolbarData
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Commands default to one-shot delivery and are not replayed when the view re-attaches.
 */
@OneExecution
interface BaseFilesView : MvpView {
    fun showFilePath(path: String, title: String)
    fun showDeleteDialog(listToDelete: List<String>, requestKey: String)
    fun showFileDetails(path: String, title: String, extension: String, size: Int, lastModified: Int)
    fun showRenameDialog(position: Int, name: String)
    fun showShareDialog(listToShare: List<String>, requestKey: String)
    fun showSelectedFiles(selectedFiles: List<String>)

    fun openFile(uri: Uri, extension: String)
    fun scrollToPosition(position: Int)
    fun showMessage(title: String, message: String)

    /**
     * AddToEndSingle keeps only the latest call of this command and replays it on re-attach.
     */
    @AddToEndSingle
    fun showFilesInLayout(files: List<Any>, layout: Int, selectMode: Boolean)

    @AddToEndSingle
    fun setToolbarData(toolbarData: ToolbarData)

    @AddToEndSingle
    fun setSelectModeEnabled(enabled: Boolean)

    /**
     * Because of AddToEndSingle, a re-attached view receives the latest listener again.
     */
    @AddToEndSingle
    fun setFragmentResultListeners(requestKeys: Set<String>, listener: (key: String, bundle: Bundle)-> Unit)

    @AddToEndSingle
    fun hideSelection()

    @AddToEndSingle
    fun hideProgress()

    @AddToEndSingle
    fun setRefreshing(visible: Boolean)

    @AddToEndSingle
    fun showFileOptions(emptyData: EmptyData)

    @AddToEndSingle
    fun showBreadcrumbs(breadcrumbs: List<BreadCrumbsViewObject>)

    /**
     * layoutItem may be null, unlike the list passed to showFilesInLayout.
     */
    @AddToEndSingle
    fun showLayout(layoutItem: Any, layout: Int, selectMode: Boolean)
}
