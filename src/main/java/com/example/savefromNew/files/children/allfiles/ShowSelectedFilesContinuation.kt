package com.example.savefromNew.files.children.allfiles

class ShowSelectedFilesContinuation(private val presenter: BaseFilesPresenter, private val viewMode: Int) {
    suspend fun invoke(layout: List<Any>) {
        // layout must be non-empty, because first() throws on an empty list.
        if (layout.size > 1) {
            presenter.viewState.showFilesInLayout(
                layout,
                viewMode,
                presenter.selectMode
            )
        } else {
            presenter.viewState.showLayout(
                layout.first(),
                viewMode,
                presenter.selectMode
            )
        }

        // The toolbar is updated after either display path.
        presenter.updateToolbar()
    }
}
