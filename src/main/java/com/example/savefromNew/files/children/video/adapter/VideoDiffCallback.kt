/*
 * Tells DiffUtil how two video lists differ: items are the same when they share a class and path,
 * and their contents are the same when equals holds.
 */
package com.example.savefromNew.files.children.video.adapter

import androidx.recyclerview.widget.DiffUtil

class VideoDiffCallback(
	private val old: List<Any>,
	private val new: List<Any>
) : DiffUtil.Callback() {

	override fun getOldListSize(): Int = old.size

	override fun getNewListSize(): Int = new.size

	override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		// For two LinearViewObjects the grid casts give null on both sides, so only the paths
		// decide; the reverse holds for grid objects. Two items of any other shared class match.
		return if (old[oldItemPosition]::class == new[newItemPosition]::class) {
			(old[oldItemPosition] as? LinearViewObject)?.path == (new[newItemPosition] as? LinearViewObject)?.path
				&&
				(old[oldItemPosition] as? VideoGridViewObject)?.path == (new[newItemPosition] as? VideoGridViewObject)?.path
		} else {
			false
		}
	}

	override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		return old[oldItemPosition] == new[newItemPosition]
	}
}
