/*
 * Builds the row view for a divider item. On construction it inflates the divider layout, whose
 * root must be an ImageView, and stores the binding in the base holder. Binding afterwards only
 * checks the item type, because a divider shows no data.
 */
package com.example.savefromNew.browser.quality.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.example.savefromNew.R
import com.example.savefromNew.common.ui.recycler.BindingRecyclerHolder
import com.example.savefromNew.common.ui.recycler.BindingRecyclerHolder.BindingHolder
import com.example.savefromNew.databinding.ItemQualityDividerBinding

internal class DividerViewHolder(parent: ViewGroup) : BindingRecyclerHolder<Any>(parent) {

    private object DividerBindingInflater : (LayoutInflater, ViewGroup, Boolean) -> ItemQualityDividerBinding {

        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup,
            attach: Boolean,
        ): ItemQualityDividerBinding {
            // The container supplies layout params here but is not attached to yet. Attaching
            // happens below, and only when the caller asks for it.
            val view = inflater.inflate(
                R.layout.item_quality_divider,
                container,
                false,
            )
            if (attach) container.addView(view)
            return ItemQualityDividerBinding(view as ImageView)
        }
    }

    init {
        val inflater = LayoutInflater.from(parentView.context)
        val binding = DividerBindingInflater(inflater, parentView, false)
        holder = BindingHolder(binding, this)
    }

    override fun bind(item: Any) {
        // Any item other than DividerMarker makes this cast throw, and there is nothing else to
        // bind.
        item as DividerMarker
    }
}
