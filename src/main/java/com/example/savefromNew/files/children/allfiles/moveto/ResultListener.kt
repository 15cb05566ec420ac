/*
 * Reloads the folder being shown when a result arrives under REQUEST_KEY_MOVE_TO_FOLDER_CREATED,
 * so a newly created folder appears; other keys are ignored.
 */
package com.example.savefromNew.files.children.allfiles.moveto

import android.os.Bundle

class ResultListener(private val fragment: FileMoveToDialog) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.presenter.run {
            when(requestKey) {
                FileMoveToDialog.REQUEST_KEY_MOVE_TO_FOLDER_CREATED -> {
                    loadFiles(currentPath)
                }
            }
        }
    }
}
