/*
 * Turns the given file items into view objects for the move-to list and emits them to a flow
 * collector. The presenter's layout type picks linear or grid objects. The boolean paired with the
 * list records which one was picked, and the show step passes it on as the isLinear flag, so the
 * view can set up the matching layout without reading the type again.
 */
package com.example.savefromNew.files.children.allfiles.moveto

import com.example.savefromNew.common.utils.isVideoOrImageExtension
import com.example.savefromNew.files.children.allfiles.moveto.adapter.FileMoveToGridViewObject
import com.example.savefromNew.files.children.allfiles.moveto.adapter.FileMoveToLinearViewObject
import com.example.savefromNew.files.common.FileUtils
import com.example.savefromNew.files.common.entities.FileItem
import com.example.savefromNew.files.common.usecases.layouttype.LayoutType
import kotlinx.coroutines.flow.FlowCollector

class UpdateLayoutContinuation(
    private val presenter: FileMoveToPresenter,
    private val items: List<FileItem>
) {

    suspend operator fun invoke(collector: FlowCollector<Pair<List<Any>, Boolean>>) {
        // Only LINEAR gives linear objects and true; any other layout type falls to the grid
        // branch and false.
        val result: Pair<List<Any>, Boolean> = if (presenter.layoutType == LayoutType.LINEAR) {
            // Both branches fill the same fields in the same order and differ only in the view
            // object class and the flag, so a change to one branch needs the same change in the
            // other.
            Pair(items.map { item ->
                FileMoveToLinearViewObject(
                    item.name,
                    item.path,
                    item.extension,
                    item.size,
                    FileUtils.countFiles(item.path),
                    FileUtils.getItemDescription(item, presenter.context),
                    FileUtils.getFileTypeIcon(item.extension),
                    item.extension.isVideoOrImageExtension()
                )
            }, true)
        } else {
            Pair(items.map { item ->
                FileMoveToGridViewObject(
                    item.name,
                    item.path,
                    item.extension,
                    item.size,
                    FileUtils.countFiles(item.path),
                    FileUtils.getItemDescription(item, presenter.context),
                    FileUtils.getFileTypeIcon(item.extension),
                    item.extension.isVideoOrImageExtension()
                )
            }, false)
        }
        // Emits once per call; an empty items list still emits a pair holding an empty list.
        collector.emit(result)
    }
}
