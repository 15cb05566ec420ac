/*
 * Checks a proposed folder name against the target directory and creates the folder. The view gets
 * either an error, or the result followed by a close.
 */
package com.example.savefromNew.files.children.allfiles.createfolder

import android.os.Bundle
import com.example.savefromNew.R
import com.example.savefromNew.common.analytics.AnalyticsManager
import moxy.MvpPresenter
import java.io.File

/**
 * savedInstanceState holds the dialog's arguments: the folder to create in and the request key.
 */
class CreateNewFolderPresenter(
    analyticsManager: AnalyticsManager,
    savedInstanceState: Bundle
) : MvpPresenter<CreateNewFolderView>() {

    val path = savedInstanceState.getString(CreateNewFolderDialog.ARGUMENT_PATH).orEmpty()
    /**
     * A missing argument becomes an empty string instead of null.
     */
    val requestKey = savedInstanceState.getString(CreateNewFolderDialog.ARGUMENT_REQUEST_KEY).orEmpty()

    /**
     * The same characters as a renamed file's name are allowed.
     */
    private val invalidNamePattern = Regex("[^\\w<\\-_=()&#~]+")

    fun createFolder(name: String) {
        val folder = File(path, name)
        // Checks run in order, so the first failing one picks the error. An empty name never
        // reaches the filesystem, and "a b" is refused by the pattern because a space is outside
        // the allowed set.
        when {
            name.isEmpty() -> viewState.showNameError(R.string.rename_empty_name)
            invalidNamePattern in name -> viewState.showNameError(R.string.files_folder_name_incorrect)
            // An existing file or folder with that name blocks creation.
            folder.exists() -> viewState.showNameError(R.string.files_folder_already_exists)
            folder.mkdirs() -> {
                // The result carries the bare name and the full new path, and it is sent before
                // the close.
                viewState.sendResult(name, folder.path)
                viewState.closeDialog()
            }
            else -> viewState.showNameError(R.string.files_folder_name_incorrect)
        }
    }
}
