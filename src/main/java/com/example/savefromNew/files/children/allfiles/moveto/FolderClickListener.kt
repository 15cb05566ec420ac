/*
 * Handles the two dialog buttons, chosen by id: 0 goes back one folder, and any other id moves the
 * selected paths into the folder being shown.
 */
package com.example.savefromNew.files.children.allfiles.moveto

import android.view.View
import java.io.File
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Dispatchers
import moxy.presenterScope

class FolderClickListener(private val fragment: FileMoveToDialog, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(id) {
            0 -> {
                with(fragment.presenter) {
                    // Above the root, this pops one level and loads the folder now on top; with
                    // only the root left, back closes the dialog.
                    if (pathStack.size > 1) {
                        pathStack.removeLast()
                        val path = pathStack.last()
                        updateTitle()
                        loadFiles(path)
                    } else if (pathStack.size == 1) viewState.close()
                }
            }
            else -> {
                with(fragment.presenter) {
                    // At the root, whose stack entry is empty, files go to
                    // utilsApi.getDeviceInfo(false).
                    var dest = File("${utilsApi.getDeviceInfo(false)}/")
                    flow {
                        // Move the selected paths into the folder currently shown
                        if (pathStack.last().isNotEmpty()) dest = File(pathStack.last())
                        // all() stops at the first renameTo that returns false, so later paths are
                        // not tried and the error toast is shown.
                        emit(paths.all { File(it).renameTo(File(dest, File(it).name)) })
                    }
                        .flowOn(Dispatchers.IO)
                        .onEach {
                            if (it) MoveDoneContinuation(this)(Unit) else viewState.showMoveError()
                        }
                        .launchIn(presenterScope)
                }
            }
        }
    }
}
