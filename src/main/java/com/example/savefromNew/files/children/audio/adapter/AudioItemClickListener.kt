package com.example.savefromNew.files.children.audio.adapter

import android.view.View

class AudioItemClickListener(
    private val holder: AudioLinearViewHolder,
    private val item: AudioLinearViewObject,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Action 0 reports click action 3; every other value, including 1 for the row, reports 1.
        when (action) {
            0 -> AudioLinearViewHolder.reportClickAction(
                holder,
                item,
                3
            )
            else -> AudioLinearViewHolder.reportClickAction(
                holder,
                item,
                1
            )
        }
    }

}
