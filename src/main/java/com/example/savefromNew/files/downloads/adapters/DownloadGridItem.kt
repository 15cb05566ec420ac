package com.example.savefromNew.files.downloads.adapters

/**
 * Reuses the linear item's ProgressState, so both holders handle the same three states.
 */
data class DownloadGridItem(
    val title: String,
    val additionalMatrix: String,
    val progressState: DownloadLinearItem.ProgressState,
    val textColor: Int,
    val textColorError: Int,
    val clickIcon: Int,
)
