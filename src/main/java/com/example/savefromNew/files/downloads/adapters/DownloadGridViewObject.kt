package com.example.savefromNew.files.downloads.adapters

/**
 * Reuses the linear item's ProgressState, so both holders handle the same three states.
 */
data class DownloadGridViewObject(
    val title: String,
    val description: String,
    val progressState: DownloadLinearViewObject.ProgressState,
    val descriptionColor: Int,
    val backgroundColor: Int,
    val actionIcon: Int,
)
