/*
 * Row data for one quality variant: icon and title resource ids, label text, and selected and pro
 * flags.
 */
package com.example.savefromNew.browser.quality.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal data class VariantViewObject(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val label: String,
    val isChecked: Boolean,
    val isPro: Boolean,
)
