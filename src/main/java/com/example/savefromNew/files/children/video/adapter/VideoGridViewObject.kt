/*
 * Holds the display data for one grid cell. It has no equals override, so its contents compare the
 * same only for the same instance.
 */
package com.example.savefromNew.files.children.video.adapter

class VideoGridViewObject(
	val path: String,
	val title: String,
	val firstSubtitle: String,
	val secondSubtitle: String?,
	val actionIcon: Int,
	val actionColor: Int,
	val backgroundColor: Int,
	val extraColor: Int,
	val isNew: Boolean
)
