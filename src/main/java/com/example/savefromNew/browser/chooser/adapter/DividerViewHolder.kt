/*
 * Holds the divider row in the chooser list. It inflates the divider binding without attaching it
 * to the parent, because the RecyclerView adds the row itself. Binding does nothing because the
 * row shows no item data.
 */
package com.example.savefromNew.browser.chooser.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.savefromNew.common.ui.recycler.BindingRecyclerHolder
import com.example.savefromNew.databinding.ItemChooserDividerBinding

class DividerViewHolder(parent: ViewGroup): BindingRecyclerHolder<DividerMarker>(parent) {

    init {
        holder = BindingHolder(ItemChooserDividerBinding.inflate(LayoutInflater.from(parentView.context), parentView, false), this)
    }

    override fun bind(item: DividerMarker) {
        // The divider has no data to bind.
    }
}
