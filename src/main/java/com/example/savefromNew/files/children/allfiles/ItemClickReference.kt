/*
 * Turns an adapter click, given as a view object plus a bundle of flags, into presenter actions.
 * The bundle carries the position and the menu and long-click flags; the view object is copied
 * into a FileItem. Select mode comes first, then a long click, then the menu flag. A plain click
 * opens the file by its type: media files are passed along with the presenter's files of the same
 * type, and the click is tracked in analytics.
 */
package com.example.savefromNew.files.children.allfiles

import android.os.Bundle
import com.example.savefromNew.common.utils.MediaFileUtils
import com.example.savefromNew.files.children.allfiles.adapter.AllFilesGridViewObject
import com.example.savefromNew.files.children.allfiles.adapter.AllFilesLinearViewObject
import com.example.savefromNew.files.common.entities.FileItem
import java.io.File

class ItemClickReference(private val presenter: BaseFilesPresenter) :
    (Any, Bundle?) -> Unit {
    override fun invoke(viewObject: Any, bundle: Bundle?) {
        // A click without a bundle does nothing; missing keys default to position 0 and both flags
        // to false.
        bundle ?: return
        val position = bundle.getInt("bundle_key_position", 0)
        val withMenu = bundle.getBoolean("ACTION_SHOW_MENU", false)
        val longClick = bundle.getBoolean("ACTION_LONG_CLICK", false)
        // refreshView runs before any branch, even when the click only changes the selection.
        presenter.refreshView()
        // Any view object other than the linear or grid kind throws IllegalStateException.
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
        // In select mode every click only toggles that position, even a long click or a menu
        // click.
        if (presenter.selectMode) {
            presenter.collectFiles(position)
        } else if (longClick) {
            presenter.enterSelectMode(position)
        } else if (withMenu) {
            presenter.viewState.showFileMenu(item.name, item.path, item.extension, position, presenter.menuId)
        } else {
            // Checks run in the order audio, video, image, pdf, folder, so an extension that
            // matches two checks takes the first.
            when {
                MediaFileUtils.isAudioExtension(item.extension) -> {
                    // The list is the presenter's whole files list filtered to audio, so tapping
                    // one of three audio files among ten passes a three-item list.
                    val audioFiles = presenter.files.filter {
                        MediaFileUtils.isAudioExtension(it.extension)
                    }
                    presenter.storeFilesAndOpen(item, audioFiles)
                }
                MediaFileUtils.isVideoExtension(item.extension) -> {
                    val videoFiles = presenter.files.filter {
                        MediaFileUtils.isVideoExtension(it.extension)
                    }
                    presenter.storeFilesAndOpen(item, videoFiles)
                }
                MediaFileUtils.isImageExtension(item.extension) -> {
                    val imageFiles = presenter.files.filter {
                        MediaFileUtils.isImageExtension(it.extension)
                    }
                    presenter.storeFilesAndOpen(item, imageFiles)
                }
                MediaFileUtils.isPdfExtension(item.extension) -> {
                    presenter.viewState.openPdf(item.path, item.name)
                }
                MediaFileUtils.isFolder(item.extension) -> {
                    // Folders open through the presenter's String.openFile extension, called with
                    // the presenter as receiver.
                    presenter.run { item.path.openFile() }
                }
                else -> {
                    val uri = MediaFileUtils.getUriForFile(File(item.path), presenter.context)
                    presenter.viewState.openFile(uri, "*")
                }
            }
            // Tracked only for plain clicks, pdfs and folders included, not for selection,
            // long-click or menu clicks.
            presenter.analytics.track("files_file_open", mapOf("file_format" to item.extension))
        }
    }
}
