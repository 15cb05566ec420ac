/*
 * Builds the share dialog's list adapter and registers SharingViewHolderFactory, so each
 * SharingFileViewObject item is drawn by a SharingFileViewHolder.
 */
package com.example.savefromNew.files.dialogs.share.adapter

import com.example.savefromNew.common.ui.recycler.DiffRecyclerAdapter
import com.example.savefromNew.files.dialogs.share.IgnoreBundleResult

class SharingAdapter :
    DiffRecyclerAdapter(IgnoreBundleResult) {

    init {
        registry.register(SharingFileViewObject::class, SharingViewHolderFactory)
    }

}
