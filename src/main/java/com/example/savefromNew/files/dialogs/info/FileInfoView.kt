/*
 * Commands from FileInfoPresenter to the info dialog. Under @AddToEndSingle, Moxy keeps only the
 * latest call of each command and replays it when a view attaches again, such as after rotation.
 */
package com.example.savefromNew.files.dialogs.info

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface FileInfoView : MvpView {

    @AddToEndSingle
    fun showDownloadPath(path: String)

    @AddToEndSingle
    fun setDurationVisible(visible: Boolean)

    @AddToEndSingle
    fun showFileInfo(
        title: String,
        path: String,
        size: String,
        duration: String,
        quality: String,
        format: String,
        mediaType: Int
    )

    @AddToEndSingle
    fun setSizeVisible(visible: Boolean)
}
