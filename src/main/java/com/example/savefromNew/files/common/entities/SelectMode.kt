package com.example.savefromNew.files.common.entities

/**
 * Selection modes of the media tabs: 3 is off, 1 selects for share and delete, 2 selects for
 * conversion.
 */
object SelectMode {
    const val ENABLED = 2

    fun isDisabled(mode: Int) = NetworkPolicy.isWifiOnly(mode)
}

fun Int.isSelectModeDisabled() = NetworkPolicy.isWifiOnly(this)
