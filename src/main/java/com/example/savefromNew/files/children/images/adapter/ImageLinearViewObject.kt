/*
 * Display values for one list row. As a data class it compares field by field, and
 * areContentsTheSame relies on that comparison.
 */
package com.example.savefromNew.files.children.images.adapter

data class ImageLinearViewObject(
    val path: String,
    val title: String,
    val firstSubtitle: String,
    val secondSubtitle: String,
    val actionIcon: Int,
    val actionColor: Int,
    val backgroundColor: Int,
    val isNew: Boolean,
)
