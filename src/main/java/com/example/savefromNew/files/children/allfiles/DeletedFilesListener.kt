/*
 * Handles the delete dialog's result. It reads the deleted paths, using an empty list when the key
 * is absent, and runs DeleteFilesCoroutine on the IO dispatcher. For each value that emits, it
 * calls toggleSelectMode(true) and refreshes the layout.
 */
package com.example.savefromNew.files.children.allfiles

import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.presenterScope

class DeletedFilesListener(private val presenter: BaseFilesPresenter) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val deletedFiles = bundle.getStringArrayList("deleted_files")
            ?: arrayListOf()

        flow { DeleteFilesCoroutine(presenter, deletedFiles)(this) }
            .flowOn(Dispatchers.IO)
            .onEach {
                presenter.toggleSelectMode(true)
                presenter.updateLayoutByType()
            }
            .launchIn(presenter.presenterScope)
    }
}
