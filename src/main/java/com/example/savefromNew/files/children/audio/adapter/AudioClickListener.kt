package com.example.savefromNew.files.children.audio.adapter

import android.view.View
import com.example.savefromNew.files.common.entities.ClickAction

class AudioClickListener(
    private val holder: AudioGridViewHolder,
    private val item: AudioGridItem,
    private val action: Int,
) : View.OnClickListener {

    // action 0 is the menu icon, any other value is the item itself
    override fun onClick(v: View?) {
        // The position is read through notifyItemAction at click time, so a moved cell reports
        // where it is now.
        if (action == 0) {
            AudioGridViewHolder.notifyItemAction(holder, item, ClickAction.MORE)
        } else AudioGridViewHolder.notifyItemAction(holder, item, ClickAction.OPEN)
    }
}
