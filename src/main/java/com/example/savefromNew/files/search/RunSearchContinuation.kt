package com.example.savefromNew.files.search

import com.example.savefromNew.files.common.entities.FileItem

internal fun SearchPresenter.runSearchContinuation(result: List<FileItem>) {
    viewState.setEmptyState(result.isEmpty())
    showFiles(result)
    // The cached list is replaced, not appended to, so hits from an earlier query never linger.
    files.clear()
    files.addAll(result)
    viewState.setLoading(false)
    // The keyboard is hidden only when there are hits; the empty state covers zero hits.
    if (result.isNotEmpty()) {
        viewState.hideKeyboard()
    }
}
