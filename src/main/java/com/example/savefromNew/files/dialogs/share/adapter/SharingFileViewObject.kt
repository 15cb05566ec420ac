/*
 * Holds what one share row displays; size is a byte count.
 */
package com.example.savefromNew.files.dialogs.share.adapter

data class SharingFileViewObject(
    val name: String,
    val path: String,
    val extension: String,
    val size: Long
)
