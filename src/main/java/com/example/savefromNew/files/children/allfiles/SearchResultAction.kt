/*
 * Opens the path under the search-result key of the bundle through the presenter; a missing key
 * becomes an empty path.
 */
package com.example.savefromNew.files.children.allfiles

import android.os.Bundle

class SearchResultAction(
    private val presenter: AllFilesPresenter,
    private val bundle: Bundle
) : () -> Unit {
    override fun invoke() {
        presenter.openPath(bundle.getString("result_key_search_show_file") ?: "", false)
    }
}
