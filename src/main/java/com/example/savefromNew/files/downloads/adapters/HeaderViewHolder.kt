/*
 * Shows a HeaderItem: the binding comes from a delegated property, and bind sets the text view
 * from textResId, which must name a string resource.
 */
package com.example.savefromNew.files.downloads.adapters

import android.view.ViewGroup
import com.example.savefromNew.common.ui.recycler.BindingRecyclerHolder
import com.example.savefromNew.databinding.ItemFilesHeaderBinding

class HeaderViewHolder(
    parent: ViewGroup
) : BindingRecyclerHolder<HeaderItem>(parent) {

    private val binding: ItemFilesHeaderBinding by ViewBindingProperty(ItemFilesHeaderBinding::inflate)

    override fun bind(item: HeaderItem) {
        binding.textView.setText(item.textResId)
    }
}
