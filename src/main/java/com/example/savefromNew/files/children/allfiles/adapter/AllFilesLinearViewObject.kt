/*
 * Carries the same fields as the grid object, but for a list row; because it is a separate class,
 * the adapter can pick LinearViewHolder by type.
 */
package com.example.savefromNew.files.children.allfiles.adapter

import androidx.annotation.ColorRes

data class AllFilesLinearViewObject(
    val name: String,
    val path: String,
    val extension: String,
    val size: Long,
    val filesCount: Int,
    val description: String,
    val placeholder: Int,
    val isVideoOrImage: Boolean,
    @ColorRes val backgroundTintColor: Int,
    val isChecked: Boolean,
    val isSelectMode: Boolean,
    val isNew: Boolean,
)
