/*
 * Shows PlayListViewObject items as PlaylistItemViewHolder rows and passes row events to the
 * callback. A null bundle is replaced with Bundle.EMPTY.
 */
package com.example.savefromNew.player.playlist.adapter

import android.os.Bundle
import com.example.savefromNew.common.ui.recycler.DiffRecyclerAdapter

class PlaylistAdapter(bindCallback: (Any, Bundle) -> Unit) : DiffRecyclerAdapter({ item, data -> bindCallback(item, data ?: Bundle.EMPTY) }) {

    init {
        registry.register(PlayListViewObject::class) { PlaylistItemViewHolder(it) }
    }
}
