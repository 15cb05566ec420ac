/*
 * Builds the downloads list adapter on DiffRecyclerAdapter: the init block maps each item class to
 * a factory that creates its view holder from the parent ViewGroup. It also sets the factory that
 * creates the DiffUtil callback for comparing old and new lists, and actions from rows go to
 * callback.
 */
package com.example.savefromNew.files.downloads.adapters

import android.os.Bundle
import android.view.ViewGroup
import com.example.savefromNew.common.ui.recycler.DiffRecyclerAdapter

class DownloadsAdapter(
    callback: (action: Any, payload: Bundle?) -> Unit
) : DiffRecyclerAdapter(callback) {

    init {
        registry.register(DownloadGridItem::class, TextViewHolderFactory)
        registry.register(DownloadLinearItem::class, FileViewHolderFactory)

        diffCalculator = DiffCallbackFactory
    }

    object TextViewHolderFactory : (ViewGroup) -> GridDownloadViewHolder {
        override fun invoke(parent: ViewGroup) = GridDownloadViewHolder(parent)
    }

    object FileViewHolderFactory : (ViewGroup) -> LinearDownloadViewHolder {
        override fun invoke(parent: ViewGroup) = LinearDownloadViewHolder(parent)
    }

    object DiffCallbackFactory : (List<Any>, List<Any>) -> DownloadsDiffCallback {
        override fun invoke(oldItems: List<Any>, newItems: List<Any>) = DownloadsDiffCallback(oldItems, newItems)
    }
}
