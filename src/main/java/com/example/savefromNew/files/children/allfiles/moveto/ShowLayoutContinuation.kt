package com.example.savefromNew.files.children.allfiles.moveto

class ShowLayoutContinuation(
    private val presenter: FileMoveToPresenter,
    private val position: Int
) {

    suspend operator fun invoke(result: Pair<List<Any>, Boolean>) {
        // The position comes from the constructor, not from the emitted pair.
        presenter.viewState.showFiles(result.first, position, result.second)
    }
}
