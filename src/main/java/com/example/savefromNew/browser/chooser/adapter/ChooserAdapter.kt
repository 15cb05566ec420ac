package com.example.savefromNew.browser.chooser.adapter

import android.os.Bundle
import com.example.savefromNew.common.ui.recycler.BaseAdapter

class ChooserAdapter(callback: (Any, Bundle) -> Unit): BaseAdapter(callback) {

    init {
        registry.register(DownloadingFileViewObject::class, ::DownloadingFileViewHolder)
        // Holders are chosen by item class. The ChooserAdapterFactory object marks a divider row.
        registry.register(ChooserAdapterFactory::class, ::DividerViewHolder)
    }
}
