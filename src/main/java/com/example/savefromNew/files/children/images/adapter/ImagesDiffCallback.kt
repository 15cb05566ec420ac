/*
 * Tells DiffUtil which image items are the same entry and which have unchanged content.
 */
package com.example.savefromNew.files.children.images.adapter

import androidx.recyclerview.widget.DiffUtil

class ImagesDiffCallback(
    private val old: List<Any>,
    private val new: List<Any>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    // Items match when they have the same type and the same path.
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // For two grid items, both linear casts give null, and null equals null, so the grid paths
        // decide; items of mixed types fail the class check first.
        return old[oldItemPosition].javaClass == new[newItemPosition].javaClass
                && (old[oldItemPosition] as? ImageLinearViewObject)?.path == (new[newItemPosition] as? ImageLinearViewObject)?.path
                && (old[oldItemPosition] as? ImageGridViewObject)?.path == (new[newItemPosition] as? ImageGridViewObject)?.path
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Grid objects compare by reference, and linear ones compare field by field.
        return old[oldItemPosition] == new[newItemPosition]
    }
}
