package com.example.savefromNew.browser.chooser.adapter

import android.os.Bundle
import com.example.savefromNew.common.ui.recycler.DiffRecyclerAdapter

class ChooserAdapter(callback: (Any, Bundle?) -> Unit): DiffRecyclerAdapter(callback) {

    init {
        registry.register(DownloadingFileViewObject::class, ::DownloadingFileViewHolder)
        // Holders are chosen by item class. The DividerMarker object marks a divider row.
        registry.register(DividerMarker::class, ::DividerViewHolder)
    }
}
