package com.example.savefromNew.files.search

import android.os.Bundle

internal class FragmentResultListener(
    private val presenter: SearchPresenter
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        when (requestKey) {
            "request_key_search_file_deleted" -> {
                // A missing "deleted_files" entry counts as an empty list, so nothing is removed
                // and the search runs again.
                val deletedFilePaths = result.getStringArrayList("deleted_files").orEmpty()
                val resultFiles = presenter.files
                // Items are matched by path, so every cached item sharing a deleted path is
                // dropped.
                val itemsToDelete = resultFiles.filterTo(arrayListOf()) { it.path in deletedFilePaths }
                resultFiles.removeAll(itemsToDelete.toSet())

                if (deletedFilePaths.isEmpty()) {
                    presenter.viewState.repeatSearch()
                } else {
                    presenter.showFiles(presenter.files)
                }
                // The empty result under presenter.requestKey is sent after either branch.
                presenter.viewState.sendResultOnSearch(presenter.requestKey)
            }

            "request_key_search_show_file" -> {
                val filePath = result.getString("result_key_show_file").orEmpty()
                presenter.viewState.showFile(filePath)
            }
        }
    }
}
