/*
 * Removes from the presenter's files list, in place, each file whose path is in paths, then emits
 * that same changed list to the collector.
 */
package com.example.savefromNew.files.children.allfiles

import com.example.savefromNew.files.common.entities.FileItem
import kotlinx.coroutines.flow.FlowCollector

class DeleteFilesCoroutine(
    private val presenter: BaseFilesPresenter,
    private val paths: List<String>
) {
    suspend operator fun invoke(flow: FlowCollector<List<FileItem>>) {
        val files = presenter.files
        files.removeAll(files.filter {
            paths.contains(it.path)
        }.toSet())
        flow.emit(files)
    }
}
