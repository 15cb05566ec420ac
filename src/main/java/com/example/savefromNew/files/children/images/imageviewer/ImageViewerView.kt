/*
 * Defines the presenter's commands to the activity. AddToEndSingle commands keep their latest call
 * and replay it to a reattached view. OneExecution commands run once, so dialogs and finish are
 * not repeated after recreation.
 */
package com.example.savefromNew.files.children.images.imageviewer

import android.net.Uri
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface ImageViewerView: MvpView {

    @AddToEndSingle
    fun setDeleteButtonVisible(visible: Boolean)
    @AddToEndSingle
    fun showImages(list: List<String>)
    @OneExecution
    fun setCurrentPosition(position: Int)
    @OneExecution
    fun showDeleteDialog(uri: Uri)
    @OneExecution
    fun close()
    @OneExecution
    fun showShareDialog(path: String)
}
