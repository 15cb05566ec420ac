/*
 * Runs after a move finishes: reports the moved result to the view, then closes it.
 */
package com.example.savefromNew.files.children.allfiles.moveto

class MoveDoneContinuation(
    private val presenter: FileMoveToPresenter
) {

    suspend operator fun invoke(value: Unit) {
        presenter.viewState.sendResultFileMoved()
        presenter.viewState.close()
    }
}
