package com.example.savefromNew.files.downloads.adapters

data class DownloadLinearViewObject(
    val title: String,
    val description: String,
    val progressState: ProgressState,
    val descriptionColor: Int,
    val backgroundColor: Int,
    val actionIcon: Int
) {

    /**
     * Determinate's progress goes straight into the bar. Hidden uses GONE, so the bar takes no
     * layout space.
     */
    sealed class ProgressState {
        data class Determinate(
            val progress: Int
        ) : ProgressState()
        object Indeterminate : ProgressState()
        object Hidden : ProgressState()
    }
}
