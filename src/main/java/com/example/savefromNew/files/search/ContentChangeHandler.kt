package com.example.savefromNew.files.search

/**
 * [SearchPresenter]. Обрабатывает изменения контента в MediaStore.
 */
class ContentChangeHandler(private val presenter: SearchPresenter) {
    /**
     * The Unit value carries nothing; every change notice simply runs the search again.
     */
    suspend operator fun invoke(value: Unit) {
        presenter.viewState.repeatSearch()
    }
}
