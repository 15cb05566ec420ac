/*
 * Click handler for a grid search cell: it reports either an overflow-menu tap or a cell tap to
 * the holder's bindCallback, as the item plus a Bundle of flags.
 */
package com.example.savefromNew.files.search.adapter

import android.view.View
import androidx.core.os.bundleOf

internal class GridItemClickListener(
    private val holder: GridViewHolder,
    private val item: SearchGridViewObject,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 0: overflow menu click, anything else: item click
        when (action) {
            0 -> {
                holder.bindCallback?.invoke(item, bundleOf("ACTION_SHOW_MENU" to true))
            }

            else -> {
                // The position is read at click time, and a tap is dropped while bindCallback is
                // null.
                holder.bindCallback?.invoke(item, bundleOf(
                    "ACTION_SHOW_MENU" to false,
                    "bundle_key_position" to holder.getPosition()
                ))
            }
        }
    }
}
