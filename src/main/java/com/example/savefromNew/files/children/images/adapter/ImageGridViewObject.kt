/*
 * Display values for one grid cell. The Int fields are resource ids, and because this is a plain
 * class, instances compare by reference.
 */
package com.example.savefromNew.files.children.images.adapter

class ImageGridViewObject(
    val path: String,
    val title: String,
    val firstSubtitle: String,
    val secondSubtitle: String,
    val actionIcon: Int,
    val actionColor: Int,
    val backgroundColor: Int,
    val bottomBackgroundColor: Int,
    val isNew: Boolean,
)
