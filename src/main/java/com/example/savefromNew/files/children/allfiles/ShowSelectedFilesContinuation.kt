/*
 * Shows a built item list in the view, then refreshes the toolbar.
 */
package com.example.savefromNew.files.children.allfiles

class ShowSelectedFilesContinuation(private val presenter: BaseFilesPresenter, private val position: Int) {
    suspend fun invoke(items: List<Any>) {
        // items must be non-empty, because first() throws on an empty list.
        if (items.size > 1) {
            presenter.viewState.showFilesInLayout(
                items,
                position,
                presenter.selectMode
            )
        } else {
            presenter.viewState.updateAdapterItem(
                items.first(),
                position,
                presenter.selectMode
            )
        }

        presenter.updateToolbar()
    }
}
