/*
 * Turns a tap on one row of the search result menu into an action on the item's path, each
 * followed by closing the sheet.
 */
package com.example.savefromNew.files.search.menu

import android.view.View

// index: 0 - share, 1 - show in files, anything else - delete
class SearchMenuClickListener(
    private val dialog: SearchMenuDialog,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Indices 0 and 1 are matched exactly, so 2 and any other value fall through to delete.
        when (index) {
            0 -> dialog.presenter.apply {
                viewState.showShareDialog(listOf(path))
                viewState.close()
            }
            1 -> dialog.presenter.apply {
                viewState.showFile(path)
                viewState.close()
            }
            else -> dialog.presenter.apply {
                viewState.showDeleteDialog(listOf(path), "request_key_search_file_deleted")
                viewState.close()
            }
        }
    }
}
