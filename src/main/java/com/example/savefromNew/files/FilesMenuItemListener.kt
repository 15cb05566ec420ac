/*
 * Passes the id given at construction, not the clicked item's id, to the presenter and always
 * reports the click handled.
 */
package com.example.savefromNew.files

import android.view.MenuItem

internal class FilesMenuItemListener(
    private val owner: FilesFragment,
    private val menuItemId: Int
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        owner.presenter.handleMenuItem(menuItemId)
        return true
    }
}
