/*
 * Data for one grid cell; placeholder is a drawable resource, and isVideoOrImage makes the cell
 * load path instead.
 */
package com.example.savefromNew.files.search.adapter

import androidx.annotation.DrawableRes

data class SearchGridViewObject(
    var name: String,
    val path: String,
    val extension: String,
    val size: Long,
    val filesCount: Int,
    val description: String,
    @DrawableRes val placeholder: Int,
    val isVideoOrImage: Boolean
)
