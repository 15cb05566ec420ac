/*
 * Diff-based adapter for search results that registers a LinearViewHolder factory and a
 * GridViewHolder factory against their view object classes. The click listener goes to the base
 * adapter unchanged; the holders call it with the item and a Bundle, which matches its shape.
 */
package com.example.savefromNew.files.search.adapter

import android.os.Bundle
import android.view.ViewGroup
import com.example.savefromNew.common.ui.recycler.DiffRecyclerAdapter

internal class SearchAdapter(listener: (Any, Bundle?) -> Unit) : DiffRecyclerAdapter(listener) {

    object LinearHolderFactory: (ViewGroup) -> LinearViewHolder {
        override fun invoke(parent: ViewGroup): LinearViewHolder {
            return LinearViewHolder(parent)
        }
    }
    object GridHolderFactory: (ViewGroup) -> GridViewHolder {
        override fun invoke(parent: ViewGroup): GridViewHolder {
            return GridViewHolder(parent)
        }
    }

    init {
        registry.register(SearchLinearViewObject::class, LinearHolderFactory)
        registry.register(SearchGridViewObject::class, GridHolderFactory)
    }
}
