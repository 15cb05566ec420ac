package com.example.savefromNew.files.children.allfiles.createfolder

import android.os.Bundle
import com.example.savefromNew.R
import com.example.savefromNew.common.analytics.AnalyticsManager
import moxy.MvpPresenter
import java.io.File

/**
 * Makes a folder of the typed name in the folder the dialog was opened for. An empty name or one
 * already taken there is refused with an error under the field.
 */
class CreateNewFolderPresenter(
    private val analyticsManager: AnalyticsManager,
    savedInstanceState: Bundle,
) : MvpPresenter<CreateNewFolderView>() {

    private val path = savedInstanceState.getString(CreateNewFolderDialog.ARGUMENT_PATH).orEmpty()

    fun onNameChanged() = viewState.showNameError(null)

    fun createFolder(name: String) {
        val folderName = name.trim()
        val folder = File(path, folderName)
        when {
            folderName.isEmpty() -> viewState.showNameError(R.string.files_folder_name_empty)
            folder.exists() || !folder.mkdirs() -> viewState.showNameError(R.string.files_folder_name_taken)
            else -> {
                analyticsManager.track("files_create_folder", emptyMap())
                viewState.sendResult(folderName, folder.path)
                viewState.closeDialog()
            }
        }
    }
}
