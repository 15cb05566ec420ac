/*
 * Holds the download id and status read from the dialog arguments and, on the first view attach,
 * shows the menu layout for that status.
 */
package com.example.savefromNew.files.downloads.menu

import android.os.Bundle
import com.example.savefromNew.common.service.downloads.DownloadsManager
import moxy.MvpPresenter

class DownloadsMenuPresenter(
    val downloadsManager: DownloadsManager,
    arguments: Bundle
) : MvpPresenter<DownloadsMenuView>() {

    /**
     * A missing id reads as 0, and a missing status reads as 0, which shows the pending layout;
     * statuses outside -1 to 4 call no layout.
     */
    val argumentId = arguments.getLong(DownloadsMenuDialog.ITEM_ID, 0L)
    val argumentStatus = arguments.getInt(DownloadsMenuDialog.ITEM_STATUS, 0)


    override fun onFirstViewAttach() {
        // Picks the menu layout for the download's current status
        when (argumentStatus) {
            -1 -> viewState.setVisibleError()
            0 -> viewState.setVisiblePending()
            1 -> viewState.setVisiblePreparing()
            2 -> viewState.setVisibleRunning()
            3 -> viewState.setVisiblePause()
            4 -> viewState.setVisibleConverting()
        }
    }
}
