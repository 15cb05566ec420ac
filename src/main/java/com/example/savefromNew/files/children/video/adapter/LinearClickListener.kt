/*
 * Sends clicks on a list row to the holder's callback: a listener built with type 0 sends a MORE
 * action, and any other type sends OPEN.
 */
package com.example.savefromNew.files.children.video.adapter

import android.view.View
import com.example.savefromNew.files.common.entities.ClickAction

class LinearClickListener(
	val holder: LinearViewHolder,
	val item: LinearViewObject,
	val type: Int
) : View.OnClickListener {
	override fun onClick(view: View) {
		// 0 is the menu icon, anything else the item itself
		when (type) {
			0 -> LinearViewHolder.sendClickAction(holder, item, ClickAction.MORE)
			else -> LinearViewHolder.sendClickAction(holder, item, ClickAction.OPEN)
		}
	}
}
