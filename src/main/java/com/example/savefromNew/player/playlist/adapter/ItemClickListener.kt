/*
 * Turns a click on a playlist row into a call to the holder's bind callback. The callback gets the
 * clicked item and a bundle holding the row position and whether to show the menu. If the callback
 * is null, nothing happens.
 */
package com.example.savefromNew.player.playlist.adapter

import android.view.View
import androidx.core.os.bundleOf

class ItemClickListener(private val holder: PlaylistItemViewHolder, private val item: PlayListViewObject, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Mode 0 sets action_show_menu to true. Any other mode, for example 1 for a row tap, sets
        // it to false.
        when (mode) {
            0 -> {
                holder.bindCallback?.invoke(
                    item, bundleOf(
                        "action_show_menu" to true,
                        "item_position" to holder.getPosition()
                    )
                )
            }
            else -> {
                holder.bindCallback?.invoke(
                    item, bundleOf(
                        "action_show_menu" to false,
                        "item_position" to holder.getPosition()
                    )
                )
            }
        }
    }

}
