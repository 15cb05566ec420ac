package com.example.savefromNew.files.children.allfiles

import android.os.Bundle
import com.example.savefromNew.common.utils.getUriForFile2
import com.example.savefromNew.common.utils.isAudioExtension
import com.example.savefromNew.common.utils.isFolder
import com.example.savefromNew.common.utils.isImageExtension
import com.example.savefromNew.common.utils.isPdfExtension
import com.example.savefromNew.common.utils.isVideoExtension
import com.example.savefromNew.files.children.allfiles.adapter.AllFilesGridViewObject
import com.example.savefromNew.files.children.allfiles.adapter.AllFilesLinearViewObject
import com.example.savefromNew.files.common.entities.FileItem
import java.io.File

/**
 * Turns an adapter click into a presenter action. The bundle carries the position and which
 * gesture occurred.
 */
class ItemClickReference(private val presenter: BaseFilesPresenter) :
    (Any, Bundle?) -> Unit {
    override fun invoke(viewObject: Any, bundle: Bundle?) {
        bundle ?: return
        // Missing keys default to position 0 and a plain tap.
        val position = bundle.getInt("bundle_key_position", 0)
        val withMenu = bundle.getBoolean("ACTION_SHOW_MENU", false)
        val longClick = bundle.getBoolean("ACTION_LONG_CLICK", false)
        presenter.refreshView()
        // Only linear and grid view objects are expected. Any other type throws
        // IllegalStateException.
        val item = when (viewObject) {
            is AllFilesLinearViewObject -> {
                FileItem(
                    viewObject.name, viewObject.path, viewObject.extension, viewObject.size
                )
            }
            is AllFilesGridViewObject -> {
                FileItem(
                    viewObject.name, viewObject.path, viewObject.extension, viewObject.size
                )
            }
            else -> error("Unknown viewObject")
        }
        // Order of precedence: select mode, then long click, then the menu action, then opening by
        // file type.
        if (presenter.selectMode) {
            presenter.collectFiles(position)
        } else if (longClick) {
            presenter.enterSelectMode(position)
        } else if (withMenu) {
            presenter.viewState.showFileDetails(item.name, item.path, item.extension, position, presenter.menuId)
        } else {
            when {
                item.extension.isAudioExtension() -> {
                    // Only files of the same kind are passed, so the opened viewer gets just its
                    // siblings.
                    val audioFiles = presenter.files.filter {
                        it.extension.isAudioExtension()
                    }
                    presenter.storeFilesAndOpen(item, audioFiles)
                }
                item.extension.isVideoExtension() -> {
                    val videoFiles = presenter.files.filter {
                        it.extension.isVideoExtension()
                    }
                    presenter.storeFilesAndOpen(item, videoFiles)
                }
                item.extension.isImageExtension() -> {
                    val imageFiles = presenter.files.filter {
                        it.extension.isImageExtension()
                    }
                    presenter.storeFilesAndOpen(item, imageFiles)
                }
                item.extension.isPdfExtension() -> {
                    presenter.viewState.showMessage(item.path, item.name)
                }
                item.extension.isFolder() -> {
                    presenter.run { item.path.openFile() }
                }
                else -> {
                    val uri = getUriForFile2(File(item.path), presenter.context)
                    presenter.viewState.openFile(uri, "*")
                }
            }
            // Logged for every open outside select mode, long click and menu, including folders
            // and PDFs.
            presenter.analytics.track("files_file_open", mapOf("file_format" to item.extension))
        }
    }
}
