/*
 * Registers which holder draws each view object class, so one adapter can show entries either as
 * linear rows or as grid cells.
 */
package com.example.savefromNew.files.children.allfiles.adapter

import android.os.Bundle
import com.example.savefromNew.common.ui.recycler.DiffRecyclerAdapter

class AllFilesAdapter(
    callback: (item: Any, type: Bundle?) -> Unit
) : DiffRecyclerAdapter(callback) {

    init {
        registry.register(AllFilesLinearViewObject::class, ::LinearViewHolder)
        registry.register(AllFilesGridViewObject::class, ::GridViewHolder)
    }
}
