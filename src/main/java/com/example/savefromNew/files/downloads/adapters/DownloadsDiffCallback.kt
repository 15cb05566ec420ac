/*
 * Tells DiffUtil how two item lists differ: items match by class and title, and matched items
 * count as unchanged when equals holds.
 */
package com.example.savefromNew.files.downloads.adapters

import androidx.recyclerview.widget.DiffUtil

class DownloadsDiffCallback(
    private val oldItems: List<Any>,
    private val newItems: List<Any>
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    // Same item type, and the same title for grid and linear download items
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Example: for two DownloadGridItem objects both linear casts give null, so the result is
        // just title equality; two objects of any other shared class give null == null twice and
        // always match.
        return if (oldItems[oldItemPosition]::class == newItems[newItemPosition]::class) {
            (oldItems[oldItemPosition] as? DownloadGridItem)?.title ==
                    (newItems[newItemPosition] as? DownloadGridItem)?.title &&
                    (oldItems[oldItemPosition] as? DownloadLinearItem)?.title ==
                    (newItems[newItemPosition] as? DownloadLinearItem)?.title
        } else {
            false
        }
    }

    override fun getNewListSize() = newItems.size

    override fun getOldListSize() = oldItems.size
}
