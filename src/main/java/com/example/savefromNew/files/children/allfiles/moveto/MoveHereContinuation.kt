package com.example.savefromNew.files.children.allfiles.moveto

import com.example.savefromNew.common.utils.updateMediaPath
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class MoveHereContinuation(
    private val presenter: FileMoveToPresenter,
    private val folderStack: ArrayDeque<String>,
    private val destination: Ref.ObjectRef<File>
) {

    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        presenter.paths.map { path ->
            val file = File(path)
            // The innermost opened folder is the target, keeping the file's name
            if (!folderStack.isEmpty()) {
                // If the stack is empty, destination keeps its previous value, so the last
                // computed target is reused.
                destination.element = File(folderStack.last(), file.name)
            }
            // A failed rename, a SecurityException or a NullPointerException shows an error for
            // that path only; the loop still moves the remaining paths.
            try {
                if (file.renameTo(destination.element)) {
                    updateMediaPath(destination.element, presenter.context, file.path)
                } else {
                    presenter.viewState.showMoveError()
                }
            } catch (e: SecurityException) {
                presenter.viewState.showMoveError()
            } catch (e: NullPointerException) {
                presenter.viewState.showMoveError()
            }
        }
        // Emits once, after every path has been attempted, even if some moves failed.
        collector.emit(Unit)
    }
}
