/*
 * Holds the display data for one file or folder entry in the move-to list; only name can be
 * changed.
 */
package com.example.savefromNew.files.children.allfiles.moveto.adapter

data class FileMoveToLinearViewObject(
    var name:String,
    val path:String,
    val extension:String,
    val size: Long,
    val filesCount:Int,
    val description:String,
    val placeholder:Int,
    val isVideoOrImage:Boolean
)
