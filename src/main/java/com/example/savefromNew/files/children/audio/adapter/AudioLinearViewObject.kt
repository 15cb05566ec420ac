/*
 * Display data for one audio row. The colors and the icon are resource ids, and secondSubtitle may
 * be null.
 */
package com.example.savefromNew.files.children.audio.adapter

data class AudioLinearViewObject(
    // common fields
    val title: String,
    val firstSubtitle: String,
    val secondSubtitle: String?,
    val actionIcon: Int,
    val actionColor: Int,
    val backgroundColor: Int,
    // audio only fields
    val isNew: Boolean
)
