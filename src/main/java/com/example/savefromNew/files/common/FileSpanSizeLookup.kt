package com.example.savefromNew.files.common

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.savefromNew.files.downloads.adapters.HeaderItemAdapter

/**
 * Makes header rows span the full width of the grid while other rows take one cell. This assumes a
 * span count of 2.
 */
class FileSpanSizeLookup(
    private val adapter: BaseMediaFragment,
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val headerAdapter = getAdapter(
            inputAdapter = adapter.concatAdapter,
            position = position,
        )
        // A missing concat adapter yields null here, which gives a span of 1.
        return if (headerAdapter is HeaderItemAdapter) 2 else 1
    }

    private fun getAdapter(
        inputAdapter: ConcatAdapter?,
        position: Int,
    ): RecyclerView.Adapter<*>? = inputAdapter?.let { concatAdapter ->
        val pair = concatAdapter.getWrappedAdapterAndPosition(position)

        // Only the wrapped adapter is needed; the local position is ignored.
        pair.first
    }

}
