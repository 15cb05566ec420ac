/*
 * Immutable row data for a downloading file, read field by field by
 * DownloadingFileViewHolder.bind.
 */
package com.example.savefromNew.browser.chooser.adapter

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class DownloadingFileViewObject(
    val url: String,
    val title: String,
    val subtitle: String,
    val isCheckboxChecked: Boolean,
    @DrawableRes val defaultImage: Int,
    @ColorInt val backgroundTintColor: Int,
)
