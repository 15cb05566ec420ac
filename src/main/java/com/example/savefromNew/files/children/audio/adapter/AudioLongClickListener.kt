package com.example.savefromNew.files.children.audio.adapter

import android.view.View
import androidx.core.os.bundleOf
import com.example.savefromNew.common.ui.recycler.BindingRecyclerHolder
import com.example.savefromNew.files.children.images.adapter.ImageGridViewHolder
import com.example.savefromNew.files.children.images.adapter.ImageGridViewObject
import com.example.savefromNew.files.children.images.adapter.ImageLinearViewHolder
import com.example.savefromNew.files.children.images.adapter.ImageLinearViewObject
import com.example.savefromNew.files.children.video.adapter.GridViewHolder
import com.example.savefromNew.files.children.video.adapter.LinearViewHolder
import com.example.savefromNew.files.children.video.adapter.LinearViewObject
import com.example.savefromNew.files.children.video.adapter.VideoGridViewObject
import com.example.savefromNew.files.common.FileItemViewHolder
import com.example.savefromNew.files.common.entities.ClickAction
import com.example.savefromNew.player.playlist.adapter.PlayListViewObject
import com.example.savefromNew.player.playlist.adapter.PlaylistItemViewHolder

// Long click handler shared by several holders; action selects the holder kind.
class AudioLongClickListener(
    private val holder: BindingRecyclerHolder<*>,
    private val item: Any,
    private val action: Int,
) : View.OnLongClickListener {

    /**
     * Each branch casts holder and item to the pair its action number expects, so a mismatched
     * pair throws ClassCastException. Every branch returns true, which consumes the long press so
     * no ordinary click follows it.
     */
    override fun onLongClick(v: View?): Boolean = when (action) {
        0 -> {
            // Bare casts work as smart casts: after them, holder and item are used with the
            // narrower types.
            holder as AudioGridViewHolder
            item as AudioGridItem
            AudioGridViewHolder.notifyItemAction(holder, item, ClickAction.SELECT)
            true
        }
        1 -> {
            holder as AudioLinearViewHolder
            item as AudioLinearViewObject
            AudioLinearViewHolder.reportClickAction(holder, item, ClickAction.SELECT)
            true
        }
        // Actions 2 to 5 route SELECT to the image and video holders' own reporting functions,
        // each called through its holder class.
        2 -> {
            holder as ImageGridViewHolder
            item as ImageGridViewObject
            ImageGridViewHolder.trackClick(holder, item, ClickAction.SELECT)
            true
        }
        3 -> {
            holder as ImageLinearViewHolder
            item as ImageLinearViewObject
            ImageLinearViewHolder.trackClick(holder, item, ClickAction.SELECT)
            true
        }
        4 -> {
            holder as GridViewHolder
            item as VideoGridViewObject
            GridViewHolder.sendClickAction(holder, item, ClickAction.SELECT)
            true
        }
        5 -> {
            holder as LinearViewHolder
            item as LinearViewObject
            LinearViewHolder.sendClickAction(holder, item, ClickAction.SELECT)
            true
        }
        // Action 6 sends no ClickAction. Instead it sends a bundle flagged ACTION_LONG_CLICK, with
        // the position under bundle_key_position.
        6 -> {
            // Only the holder's class can be checked at runtime; the Any type argument is assumed.
            @Suppress("UNCHECKED_CAST")
            holder as FileItemViewHolder<Any>
            holder.bindCallback?.invoke(item, bundleOf("ACTION_LONG_CLICK" to true,
                "bundle_key_position" to holder.getPosition()))
            true
        }
        else -> {
            holder as PlaylistItemViewHolder
            item as PlayListViewObject
            holder.bindCallback?.invoke(item, bundleOf("action_long_click" to true,
                "item_position" to holder.getPosition()))
            true
        }
    }
}
