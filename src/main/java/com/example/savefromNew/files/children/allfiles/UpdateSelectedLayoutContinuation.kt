/*
 * Builds the adapter list for a selection change and emits it once. It toggles the file at
 * position in selectedItems, adds every path when selectAll is set, and maps each FileItem through
 * createAdapterItem.
 */
package com.example.savefromNew.files.children.allfiles

import com.example.savefromNew.files.children.allfiles.BaseFilesPresenter.Companion.createAdapterItem
import com.example.savefromNew.files.common.entities.FileItem
import kotlinx.coroutines.flow.FlowCollector

class UpdateSelectedLayoutContinuation(
    private val presenter: BaseFilesPresenter,
    private val position: Int,
    private val selectAll: Boolean
) {
    suspend fun invoke(collector: FlowCollector<List<Any>>) {
        val files = presenter.files
        // This yields the file at position, or null, with nothing toggled, when position is
        // outside 0 until size.
        files.filterIndexed { index: Int, _: FileItem ->
            index == position
        }.firstOrNull()?.let {
            if (presenter.selectedItems.contains(it.path)) {
                presenter.selectedItems.remove(it.path)
            } else {
                presenter.selectedItems.add(it.path)
            }
        }

        val layout = files.map {
            // Paths are added before createAdapterItem runs. With selectAll, a file just toggled
            // off is added back.
            if (selectAll) {
                presenter.selectedItems.add(it.path)
            }
            presenter.createAdapterItem(it)
        }

        collector.emit(layout)
    }
}
