package com.example.savefromNew.files.downloads.adapters

import android.view.View
import com.example.savefromNew.files.common.entities.ClickAction

/**
 * One instance per clickable view. Only clickedView 0 gets its own action code; every other value
 * shares one.
 */
class GridItemClickListener(
    private val holder: GridDownloadViewHolder,
    private val item: DownloadGridItem,
    private val clickedView: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0 is the menu icon, anything else the thumbnail; 3 and 1 are the action codes sent on
        when (clickedView) {
            0 -> holder.sendClick(item, ClickAction.MORE)
            else -> holder.sendClick(item, ClickAction.OPEN)
        }
    }
}
