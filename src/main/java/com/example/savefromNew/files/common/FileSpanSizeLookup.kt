/*
 * Makes header rows span the full width of a two-column grid by finding which adapter inside the
 * fragment's ConcatAdapter holds a position.
 */
package com.example.savefromNew.files.common

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.savefromNew.files.downloads.adapters.HeaderItemAdapter

class FileSpanSizeLookup(
    private val fragment: BaseMediaFragment,
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val headerAdapter = getAdapter(
            inputAdapter = fragment.concatAdapter,
            position = position,
        )
        // Header rows take 2 spans and all other rows take 1, including when no adapter is found.
        return if (headerAdapter is HeaderItemAdapter) 2 else 1
    }

    private fun getAdapter(
        inputAdapter: ConcatAdapter?,
        position: Int,
    ): RecyclerView.Adapter<*>? = inputAdapter?.let { concatAdapter ->
        // Walks the wrapped adapters to the one holding this position; the local position is
        // not needed.
        var local = position
        // Example: with adapters of 1 and 4 items, position 3 is past the first adapter, so local
        // becomes 2; 2 < 4, so the second adapter is picked.
        concatAdapter.adapters.firstOrNull { (local < it.itemCount).also { inside -> if (!inside) local -= it.itemCount } }
    }

}
