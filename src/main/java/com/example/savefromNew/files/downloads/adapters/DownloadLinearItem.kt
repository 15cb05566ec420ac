/*
 * Holds what one download row displays; ProgressState picks a bar with a progress value, an
 * indeterminate bar, or no bar.
 */
package com.example.savefromNew.files.downloads.adapters

data class DownloadLinearItem(
    val title: String,
    val additionalMatrix: String,
    val progressState: ProgressState,
    val textColor: Int,
    val textColorError: Int,
    val clickIcon: Int
) {

    sealed class ProgressState {
        data class Determinate(
            val progress: Int
        ) : ProgressState()
        object Indeterminate : ProgressState()
        object Hidden : ProgressState()
    }
}
