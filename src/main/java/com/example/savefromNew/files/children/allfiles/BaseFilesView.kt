/*
 * Declares the commands the files presenter sends to its screen: dialogs, opening files and media,
 * and updates to layout, toolbar, progress, breadcrumbs and the empty state. Under Moxy, methods
 * take @OneExecution from the interface, so they run once and are not replayed to a re-created
 * view. Methods marked @AddToEndSingle keep only their latest call in the view state and replay it
 * when a view attaches.
 */
package com.example.savefromNew.files.children.allfiles

import android.net.Uri
import android.os.Bundle
import com.example.savefromNew.files.children.allfiles.breadcrumbs.BreadCrumbsViewObject
import com.example.savefromNew.files.common.entities.EmptyData
import com.example.savefromNew.files.common.entities.ToolbarData
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface BaseFilesView : MvpView {
    fun showCreateFolderDialog(path: String, requestKey: String)
    fun showDeleteDialog(listToDelete: List<String>, requestKey: String)
    fun showFileMenu(name: String, path: String, extension: String, position: Int, menuId: Int)
    fun openMedia(position: Int, name: String)
    fun showShareDialog(listToShare: List<String>, requestKey: String)
    fun showMoveTo(selectedFiles: List<String>)

    fun openFile(uri: Uri, extension: String)
    fun openImage(position: Int)
    fun openPdf(path: String, name: String)

    /**
     * Only the latest full list is kept, so each call replaces what a re-attached view is given.
     */
    @AddToEndSingle
    fun showFilesInLayout(files: List<Any>, position: Int, selectMode: Boolean)

    @AddToEndSingle
    fun setToolbarData(toolbarData: ToolbarData)

    @AddToEndSingle
    fun updateProgress(visible: Boolean)

    /**
     * The keys and listener are replayed together, so a re-created view receives the same listener
     * again.
     */
    @AddToEndSingle
    fun setFragmentResultListeners(requestKeys: Set<String>, listener: (key: String, bundle: Bundle)-> Unit)

    @AddToEndSingle
    fun setGridLayout()

    @AddToEndSingle
    fun setLinearLayout()

    @AddToEndSingle
    fun showBreadCrumbs(visible: Boolean)

    @AddToEndSingle
    fun showEmptyDataMessage(emptyData: EmptyData)

    @AddToEndSingle
    fun updateBreadCrumbs(breadcrumbs: List<BreadCrumbsViewObject>)

    /**
     * item may be null, unlike the list passed to showFilesInLayout.
     */
    @AddToEndSingle
    fun updateAdapterItem(item: Any, position: Int, selectMode: Boolean)
}
