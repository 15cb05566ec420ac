/*
 * Grid cell data for one file or folder, built from a file item by the layout continuation.
 */
package com.example.savefromNew.files.children.allfiles.moveto.adapter

data class FileMoveToGridViewObject(
    var name: String,
    val path: String,
    val extension: String,
    val size: Long,
    val filesCount: Int,
    val description: String,
    val placeholder: Int,
    val isVideoOrImage: Boolean
)
