/*
 * Display data for one audio grid cell. Every Int field holds an Android resource id.
 */
package com.example.savefromNew.files.children.audio.adapter

class AudioGridItem(
    val title: String,
    val firstSubtitle: String,
    val secondSubtitle: String?,
    val iconRes: Int,
    val overflowIconRes: Int,
    val tintColor: Int,
    val background: Int,
    val isNew: Boolean,
)
