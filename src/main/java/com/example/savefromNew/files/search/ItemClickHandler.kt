/*
 * Turns a click on a search result row into an action on the presenter or its view. Linear and
 * grid view objects are both copied into a FileItem, and other item types are ignored. An extras
 * flag chooses between showing the item's menu and opening the file. When opening, the extension
 * decides whether the presenter is notified along with same-type files, an image or PDF viewer is
 * shown, or an external app is asked through a typed intent.
 */
package com.example.savefromNew.files.search

import android.os.Bundle
import androidx.core.net.toUri
import com.example.savefromNew.common.utils.MediaFileUtils
import com.example.savefromNew.files.common.entities.FileItem
import com.example.savefromNew.files.search.adapter.SearchGridViewObject
import com.example.savefromNew.files.search.adapter.SearchLinearViewObject
import java.io.File

class ItemClickHandler(
    private val presenter: SearchPresenter
) : (Any, Bundle?) -> Unit {

    override fun invoke(item: Any, extras: Bundle?) {
        val fileItem = when (item) {
            is SearchLinearViewObject -> FileItem(item.name, item.path, item.extension, item.size)
            is SearchGridViewObject -> FileItem(item.name, item.path, item.extension, item.size)
            else -> null
        }

        if (fileItem != null) {
            // With null extras the safe call yields null, which is not true, so the file is opened
            // rather than the menu shown.
            if (extras?.getBoolean("ACTION_SHOW_MENU", false) == true) {
                presenter.viewState.showBottomDialog(fileItem.path)
            } else {
                // Two URIs are built: this one is handed to external apps, while the plain file
                // URI below goes to the in-app image viewer.
                val uri = MediaFileUtils.getUriForFile(
                    File(fileItem.path),
                    presenter.appContext
                )

                val fileUri = File(fileItem.path).toUri()

                // The first matching branch wins, so an extension such as "flac" reaches the list
                // check only if isAudioExtension returns false for it.
                when {
                    MediaFileUtils.isAudioExtension(fileItem.extension) -> {
                        // The clicked item is passed together with every presenter file of the
                        // same media kind, not just itself.
                        presenter.notifyFileItemChanged(
                            fileItem,
                            presenter.files.filter { MediaFileUtils.isAudioExtension(it.extension) }
                        )
                    }

                    MediaFileUtils.isVideoExtension(fileItem.extension) -> {
                        presenter.notifyFileItemChanged(
                            fileItem,
                            presenter.files.filter { MediaFileUtils.isVideoExtension(it.extension) }
                        )
                    }

                    MediaFileUtils.isImageExtension(fileItem.extension) -> {
                        presenter.viewState.onImageClick(fileUri.toString())
                    }

                    MediaFileUtils.isPdfExtension(fileItem.extension) -> {
                        presenter.viewState.onPdfClick(fileItem.path, fileItem.name)
                    }
                    fileItem.extension in listOf(
                        "flac", "ape", "wv", "mid", "tta", "tak", "midi"
                    ) -> {
                        presenter.viewState.openFile(uri, "audio")
                    }
                    else -> {
                        presenter.viewState.openFile(uri, "*")
                    }
                }
            }
        }
    }

}
