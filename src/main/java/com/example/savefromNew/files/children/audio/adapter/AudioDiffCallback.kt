/*
 * Tells DiffUtil how audio lists changed. Entries count as the same item when they share a class
 * and a title. They count as unchanged only when equals holds.
 */
package com.example.savefromNew.files.children.audio.adapter

import androidx.recyclerview.widget.DiffUtil

class AudioDiffCallback(
    private val old: List<Any>,
    private val new: List<Any>,) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size
    override fun getNewListSize(): Int = new.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (old[oldItemPosition].javaClass != new[newItemPosition].javaClass) {
            return false
        }
        // For two linear rows, both grid casts give null, so that clause is true and only the
        // titles decide; the same holds the other way round. Two objects of another shared class
        // compare null to null and count as the same item.
        return (old[oldItemPosition] as? AudioLinearViewObject)?.title == (new[newItemPosition] as? AudioLinearViewObject)?.title &&
            (old[oldItemPosition] as? AudioGridItem)?.title == (new[newItemPosition] as? AudioGridItem)?.title
    }


    /**
     * AudioGridItem is a plain class, so == is identity. A newly built grid cell therefore always
     * counts as changed and is rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old[oldItemPosition] == new[newItemPosition]
}
