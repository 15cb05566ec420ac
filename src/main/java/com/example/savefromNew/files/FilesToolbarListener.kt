package com.example.savefromNew.files

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.example.savefromNew.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Routes by the clicked item's own id and always reports the click as handled. As the tabs'
 * configuration it gives each tab its title and the badge view.
 */
internal class FilesToolbarListener(
    private val owner: FilesFragment
) : Toolbar.OnMenuItemClickListener, TabLayoutMediator.TabConfigurationStrategy {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        owner.presenter.handleMenuItem(item.itemId)
        return true
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setCustomView(R.layout.item_files_tab)
        tab.setText(
            when (position) {
                0 -> R.string.files_tab_all
                1 -> R.string.files_tab_video
                2 -> R.string.files_tab_audio
                3 -> R.string.files_tab_images
                4 -> R.string.files_tab_documents
                else -> R.string.files_tab_downloads
            }
        )
    }
}
