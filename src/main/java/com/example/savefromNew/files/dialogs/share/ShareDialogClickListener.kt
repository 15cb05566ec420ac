package com.example.savefromNew.files.dialogs.share

import android.content.DialogInterface
import com.example.savefromNew.common.utils.MediaFileUtils

// buttonIndex 0 is the "share" button, any other value the "cancel" button
class ShareDialogClickListener(
    private val dialog: ShareDialogFragment,
    private val buttonIndex: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        when (buttonIndex) {
            0 -> {
                // Sharing is skipped when only directories were chosen, as there is no file to
                // send.
                if (dialog.presenter.uris.isNotEmpty()) {
                    dialog.presenter.viewState.shareFiles(dialog.presenter.uris, dialog.presenter.requestKey)
                }
                dialog.presenter.viewState.close()
                val fileExtension = mutableListOf<String>()
                // Extensions come from all paths, not only the shared files, and the list's
                // toString gives the form "[a, b]".
                dialog.presenter.paths.forEach { fileExtension.add(MediaFileUtils.getExtension(it)) }
                dialog.presenter.analyticsManager.track(
                    "files_share", mapOf(
                        "file_format" to fileExtension.toString()
                    )
                )
            }
            else -> {
                dialog.presenter.viewState.close()
            }
        }
    }
}
