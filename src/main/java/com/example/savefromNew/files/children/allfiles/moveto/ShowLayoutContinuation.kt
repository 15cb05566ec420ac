package com.example.savefromNew.files.children.allfiles.moveto

class ShowLayoutContinuation(
    private val presenter: FileMoveToPresenter,
    private val newLayoutType: Int
) {

    suspend operator fun invoke(result: Pair<List<Any>, Boolean>) {
        // The layout type comes from the constructor, not from the emitted pair.
        presenter.viewState.showFiles(result.first, newLayoutType, result.second)
    }
}
