/*
 * Handles the confirm click of the delete dialog: it locks the dialog, hides both buttons, deletes
 * the presenter's paths on the IO dispatcher and then reports the result. The work runs as a flow
 * launched in the presenter scope, so the view updates in onStart and onEach run in that scope's
 * context while the deletion itself runs on IO. With no paths, the view only shows a notice and
 * closes.
 */
package com.example.savefromNew.files.dialogs.delete

import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.example.savefromNew.R
import com.example.savefromNew.common.utils.MediaFileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import moxy.presenterScope

class DeleteDialogClickListener(
    private val dialog: AlertDialog,
    private val first: Button?,
    private val second: Button?,
    private val fragment: DeleteDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Locking the dialog and hiding the buttons stops a second click or a dismissal while
        // deletion runs.
        dialog.setCancelable(false)
        first?.visibility = View.GONE
        second?.visibility = View.GONE
        dialog.setTitle(R.string.files_delete_dialog_deleting)
        val presenter = fragment.presenter
        when {
            presenter.filePaths.isNotEmpty() -> flow<Unit> {
                // Waits 200 ms before deleting, so the loading state stays up for at least that
                // long.
                delay(DELETION_MINIMUM_DELAYS)
                presenter.filePaths.forEach {
                    presenter.deleteRecursively(it)
                }

                emit(Unit)

            }
                .flowOn(Dispatchers.IO)
                .onStart { presenter.viewState.setLoading(true) }
                .onEach {
                    // A result is sent only when a request key was passed in; the empty default
                    // means no one asked for one.
                    if (presenter.requestKey.isNotEmpty()) {
                        presenter.viewState.notifyResult(presenter.filePaths, presenter.requestKey)
                    }
                    presenter.viewState.setLoading(false)
                    presenter.viewState.close()
                    val list = presenter.filesRepository.items
                    // The deleted paths are pushed into itemsFlow only when the first stored item
                    // is a video or an audio file.
                    if (list.isNotEmpty() && MediaFileUtils.isVideoExtension(list[0].extension) ||
                        list.isNotEmpty() && MediaFileUtils.isAudioExtension(list[0].extension)){
                        presenter.filesRepository.itemsFlow.value = presenter.filePaths
                    }
                    val fileFormat = presenter.filePaths.map {
                        MediaFileUtils.getExtension(
                            it
                        )
                    }
                    // The formats are sent as the list's toString text under the file_format key.
                    presenter.analyticsManager.track("files_delete",
                        mapOf("file_format" to fileFormat.toString())
                    )
                }
                .launchIn(presenter.presenterScope)
            else -> {
                fragment.presenter.viewState.showNothingToDelete()
                fragment.presenter.viewState.close()
            }
        }
    }

    companion object {
        private const val DELETION_MINIMUM_DELAYS = 200L
    }
}
