/*
 * Data for one list row; placeholder is a drawable resource, and isVideoOrImage selects a
 * thumbnail loaded from path.
 */
package com.example.savefromNew.files.search.adapter

import androidx.annotation.DrawableRes

data class SearchLinearViewObject(
    var name: String,
    val path: String,
    val extension: String,
    val size: Long,
    val filesCount: Int,
    val description: String,
    @DrawableRes val placeholder: Int,
    val isVideoOrImage: Boolean
)
