package com.example.savefromNew.files

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

/**
 * Routes by the clicked item's own id and always reports the click as handled.
 */
internal class FilesToolbarListener(
    private val owner: FilesFragment
) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        owner.presenter.handleMenuItem(item.itemId)
        return true
    }
}
