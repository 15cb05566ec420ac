/*
 * Passes a row click to the holder's bindCallback with the item, its position and
 * ACTION_SHOW_MENU. Mode 0 sets the flag true and any other mode false. A null callback ignores
 * the click.
 */
package com.example.savefromNew.files.common

import android.view.View
import androidx.core.os.bundleOf

class MenuClickListener<T>(val holder: FileItemViewHolder<T>, val item: T, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> holder.bindCallback?.invoke(item as Any, bundleOf("ACTION_SHOW_MENU" to true, "bundle_key_position" to holder.getPosition()))
            else -> holder.bindCallback?.invoke(item as Any, bundleOf("ACTION_SHOW_MENU" to false, "bundle_key_position" to holder.getPosition()))
        }
    }
}
