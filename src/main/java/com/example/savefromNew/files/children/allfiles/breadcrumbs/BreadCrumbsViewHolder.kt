/*
 * Binds one crumb into an item_files_header row. The crumb's path is turned into display text by
 * FileUtils.getFolderTitle, and clicks go to ChooserClickListener with the file manager click
 * type.
 */
package com.example.savefromNew.files.children.allfiles.breadcrumbs

import android.view.ViewGroup
import com.example.savefromNew.browser.chooser.adapter.ChooserClickListener
import com.example.savefromNew.common.ui.recycler.BindingRecyclerHolder
import com.example.savefromNew.databinding.ItemFilesHeaderBinding
import com.example.savefromNew.files.common.FileUtils

/**
 * Shows a crumb by its folder name; a tap reports the crumb with its position.
 */
class BreadCrumbsViewHolder(parent: ViewGroup) : BindingRecyclerHolder<BreadCrumbsViewObject>(parent) {

    private val binding by ViewBindingProperty(ItemFilesHeaderBinding::inflate)

    override fun bind(item: BreadCrumbsViewObject) {
        binding.textView.text = FileUtils.getFolderTitle(context, item.title)
        // A new listener is set on each bind, so a recycled row reports the crumb it currently
        // shows.
        binding.root.setOnClickListener(ChooserClickListener(this, item, ChooserClickListener.FILEMANAGER_CLICK_TYPE))
    }
}
