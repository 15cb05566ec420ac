/*
 * List-row counterpart of the grid click listener; it passes on the item and a Bundle that tells
 * whether the overflow menu or the row itself was tapped.
 */
package com.example.savefromNew.files.search.adapter

import android.view.View
import androidx.core.os.bundleOf

internal class LinearItemClickListener(
    private val holder: LinearViewHolder,
    private val item: SearchLinearViewObject,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 0: overflow menu click, anything else: item click
        when (action) {
            0 -> {
                holder.bindCallback?.invoke(item, bundleOf("ACTION_SHOW_MENU" to true))
            }

            else -> {
                // The position is taken at click time; when no bindCallback is set, the tap is
                // ignored.
                holder.bindCallback?.invoke(item, bundleOf(
                    "ACTION_SHOW_MENU" to false,
                    "bundle_key_position" to holder.getPosition()
                ))
            }
        }
    }
}
