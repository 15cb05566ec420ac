/*
 * Click handler for a list image row; on click it reports the bound item through
 * ImageLinearViewHolder.trackClick, sending ClickAction.MORE when mode is 0 and ClickAction.OPEN
 * for any other mode.
 */
package com.example.savefromNew.files.children.images.adapter

import android.view.View
import com.example.savefromNew.files.common.entities.ClickAction

class LinearActionClickListener(
    private val holder: ImageLinearViewHolder,
    private val item: ImageLinearViewObject,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> ImageLinearViewHolder.trackClick(holder, item, ClickAction.MORE)
            else -> ImageLinearViewHolder.trackClick(holder, item, ClickAction.OPEN)
        }
    }
}
