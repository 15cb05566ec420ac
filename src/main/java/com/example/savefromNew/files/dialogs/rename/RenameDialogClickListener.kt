/*
 * Handles the rename dialog's two buttons. It checks the typed name, builds the new path from the
 * presenter's stored path and renames the file on disk. Errors go to the view and keep the dialog
 * open; on success it sends the new name with the position and request key, then closes the
 * dialog.
 */
package com.example.savefromNew.files.dialogs.rename

import android.view.View
import com.example.savefromNew.R
import com.example.savefromNew.common.utils.deleteMediaFile
import com.example.savefromNew.common.utils.isMediaExtension
import java.io.File

class RenameDialogClickListener(
    private val dialog: RenameFileDialog,
    private val actionIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionIndex) {
            ACTION_POSITIVE -> {
                val presenter = dialog.presenter
                val nameInput = dialog.binding?.tilName?.editText?.text.toString()

                when {
                    nameInput.isEmpty() -> {
                        presenter.viewState.showNameError(R.string.rename_empty_name)
                    }

                    // The text watcher has already shown an error for such a name, so the click
                    // does nothing.
                    presenter.isInvalidName(nameInput) -> Unit

                    else -> {
                        val file = File(presenter.filePath)
                        // Cuts the old name off the end of filePath, appends the new one and keeps
                        // the extension, so filePath must end with fileName plus the dot and
                        // extension. Example: /d/song.mp3 with fileName song and input tune drops
                        // 8 characters, leaving /d/, and gives /d/tune.mp3.
                        val newFile = if (file.extension.isEmpty()) {
                            File(
                                presenter.filePath.dropLast(presenter.fileName.length) +
                                    nameInput
                            )
                        } else {
                            File(
                                presenter.filePath.dropLast(
                                    "${presenter.fileName}.${file.extension}".length
                                ) +
                                    nameInput +
                                    ".${file.extension}"
                            )
                        }

                        when {
                            // This is checked before renameTo, so a name already in use is
                            // reported instead of being passed to renameTo.
                            newFile.exists() -> {
                                presenter.viewState.showNameError(R.string.rename_file_name_already_exists)
                            }

                            // A rename the storage refuses is reported; the dialog stays open.
                            !file.renameTo(newFile) -> {
                                presenter.viewState.showNameError(R.string.rename_file_failed)
                            }

                            else -> {
                                // Only after a successful rename, and only for media extensions,
                                // the old file goes to deleteMediaFile and the old and new paths
                                // go to utilsApi.setValue.
                                if (file.extension.isMediaExtension()) {
                                    deleteMediaFile(file, presenter.context)
                                    presenter.utilsApi.setValue(
                                        newPath = newFile.path,
                                        oldPath = file.path
                                    )
                                }

                                presenter.viewState.returnRenameResult(
                                    name = nameInput,
                                    position = presenter.position,
                                    requestKey = presenter.requestKey
                                )
                                presenter.viewState.dismissWithKeyboardHidden()
                            }
                        }

                        // Runs for each attempt that reaches the rename step, whether the name was
                        // taken, the rename failed or it succeeded.
                        presenter.analyticsManager.track(
                            "files_rename",
                            mapOf("file_format" to file.extension)
                        )
                    }
                }
            }

            else -> dialog.presenter.viewState.dismissWithKeyboardHidden()
        }
    }

    companion object {

        /**
         * Only index 0 is named; any other index just closes the dialog.
         */
        private const val ACTION_POSITIVE = 0
    }
}
