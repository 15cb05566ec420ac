/*
 * Keeps the viewer's URI list and turns user actions into view commands. It takes the URIs from
 * the activity and the Delete/Share visibility flag from the launch extras.
 */
package com.example.savefromNew.files.children.images.imageviewer

import android.net.Uri
import android.os.Bundle
import com.example.savefromNew.files.common.FileItemsStore
import moxy.MvpPresenter

class ImageViewerPresenter(
    private val repository: FileItemsStore,
    extras: Bundle
) : MvpPresenter<ImageViewerView>() {

    /**
     * The same list object is passed to showImages, so pager indexes and getUriByPosition stay
     * aligned.
     */
    var uris = arrayListOf<String>()

    /**
     * Defaults to false, so without the extra both toolbar items stay hidden.
     */
    private val showDeleteButton = extras.getBoolean(ImageViewerActivity.ARGUMENT_HIDE_DELETE_BUTTON, false)

    override fun onFirstViewAttach() {
        viewState.setDeleteButtonVisible(visible = showDeleteButton)
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    fun getUriByPosition(position: Int): String = uris[position]

    /**
     * Appends rather than replaces. For example, an empty input with three repository items yields
     * three paths.
     */
    fun addDownloadedUrisOnTheList(list: List<String>) {
        uris.addAll(list)
        // Nothing was passed in, so show every file from the repository
        if (list.isEmpty()) {
            uris.addAll(repository.items.map { it.path })
        }
        viewState.showImages(uris)
    }

    fun onDeleteClick(uri: Uri) {
        viewState.showDeleteDialog(uri)
    }

    fun onShareClick(path: String) {
        viewState.showShareDialog(path)
    }
}
