/*
 * Recycler adapter for the move-to list that picks a holder by the view object's class and
 * forwards clicks to the given callback.
 */
package com.example.savefromNew.files.children.allfiles.moveto.adapter

import android.os.Bundle
import com.example.savefromNew.common.ui.recycler.DiffRecyclerAdapter

class FileMoveToAdapter(onItemClick: (Any, Bundle?) -> Unit) : DiffRecyclerAdapter(onItemClick) {

    /**
     * Each view object class maps to exactly one holder.
     */
    init {
        registry.register(FileMoveToLinearViewObject::class, ::LinearViewHolder)
        registry.register(FileMoveToGridViewObject::class, ::GridViewHolder)
    }
}
