/*
 * Adapter for header rows only: it registers HeaderViewHolder for HeaderItem and passes a callback
 * that drops every action.
 */
package com.example.savefromNew.files.downloads.adapters

import android.view.ViewGroup
import com.example.savefromNew.common.ui.recycler.DiffRecyclerAdapter

class HeaderItemAdapter : DiffRecyclerAdapter({_, _ ->  }) {

    init {
        registry.register(HeaderItem::class, HeaderViewHolderFactory)
    }
    object HeaderViewHolderFactory : (ViewGroup) -> HeaderViewHolder {
        override fun invoke(parent: ViewGroup) = HeaderViewHolder(parent)
    }
}
