package com.example.savefromNew.files.children.allfiles.breadcrumbs

import android.os.Bundle
import com.example.savefromNew.common.ui.recycler.DiffRecyclerAdapter

/**
 * Adapter of the folder trail in all files.
 */
class BreadCrumbsAdapterDelegate(onItemClick: (Any, Bundle?) -> Unit) : DiffRecyclerAdapter(onItemClick) {

    init {
        registry.register(BreadCrumbsViewObject::class, ::BreadCrumbsViewHolder)
    }
}
