/*
 * Click handler for a grid image cell; on click it reports the bound item through
 * ImageGridViewHolder.trackClick, sending ClickAction.MORE when mode is 0 and ClickAction.OPEN for
 * any other mode.
 */
package com.example.savefromNew.files.children.images.adapter

import android.view.View
import com.example.savefromNew.files.common.entities.ClickAction

class GridActionClickListener(
    private val holder: ImageGridViewHolder,
    private val item: ImageGridViewObject,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> ImageGridViewHolder.trackClick(holder, item, ClickAction.MORE)
            else -> ImageGridViewHolder.trackClick(holder, item, ClickAction.OPEN)
        }
    }
}
