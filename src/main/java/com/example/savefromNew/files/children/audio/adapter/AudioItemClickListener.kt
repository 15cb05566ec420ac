/*
 * Turns a click on an audio row into a reported action. Code 0 reports ClickAction.MORE and any
 * other code reports OPEN. Both go through AudioLinearViewHolder.reportClickAction with the bound
 * holder and item.
 */
package com.example.savefromNew.files.children.audio.adapter

import android.view.View
import com.example.savefromNew.files.common.entities.ClickAction

class AudioItemClickListener(
    private val holder: AudioLinearViewHolder,
    private val item: AudioLinearViewObject,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> AudioLinearViewHolder.reportClickAction(
                holder,
                item,
                ClickAction.MORE
            )
            else -> AudioLinearViewHolder.reportClickAction(
                holder,
                item,
                ClickAction.OPEN
            )
        }
    }

}
