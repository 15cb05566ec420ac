/*
 * Stateless helpers for the files screens. They turn FileItem fields into display text, icons and
 * titles, and sort item lists by a SortType. Folder detection goes through MediaFileUtils.isFolder
 * on the extension. countFiles feeds getItemDescription.
 */
package com.example.savefromNew.files.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.format.Formatter
import com.example.savefromNew.R
import androidx.appcompat.content.res.AppCompatResources
import com.example.savefromNew.common.utils.MediaFileUtils
import com.example.savefromNew.files.common.entities.FileItem
import com.example.savefromNew.files.common.usecases.layouttype.LayoutType
import com.example.savefromNew.files.dialogs.sort.SortType
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtils {

    /**
     * A zero-length array held on the object, so every reader gets the same instance.
     */
    val EMPTY_SERIALIZERS = arrayOfNulls<kotlinx.serialization.KSerializer<*>>(0)

    /**
     * Takes epoch milliseconds and uses the default time zone, so 0 formats as 01.01.1970 under
     * UTC. A new formatter is built on each call.
     */
    fun formatDate(date: Long): String {
        return SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(date))
    }

    /**
     * Folders show their direct entry count plus a label. Other files show date and size, such as
     * "05.03.2021 - 1.2 MB".
     */
    fun getItemDescription(file: FileItem, context: Context): String {
        return if (MediaFileUtils.isFolder(file.extension)) {
            "${countFiles(file.path)} ${context.getString(R.string.files_folder_count)}"
        } else {
            "${formatDate(file.date)} - ${Formatter.formatFileSize(context, file.size)}"
        }
    }

    fun getFileTypeIcon(extension: String): Int {
        // The first matching check wins, and anything unrecognised falls back to the document
        // icon.
        return when {
            MediaFileUtils.isAudioExtension(extension) -> R.drawable.ic_files_type_audio
            MediaFileUtils.isVideoExtension(extension) -> R.drawable.ic_files_type_video
            MediaFileUtils.isImageExtension(extension) -> R.drawable.ic_files_type_image
            MediaFileUtils.isPdfExtension(extension) -> R.drawable.ic_files_type_pdf
            MediaFileUtils.isFolder(extension) -> R.drawable.ic_files_type_folder
            else -> R.drawable.ic_files_type_document
        }
    }

    fun getLayoutToggleIcon(context: Context, layoutType: LayoutType): Drawable {
        // Shows the icon of the layout to switch to, so LINEAR gives the grid icon. The !! throws
        // if the drawable cannot be loaded.
        return AppCompatResources.getDrawable(context, if (layoutType == LayoutType.LINEAR) R.drawable.ic_files_action_grid else R.drawable.ic_files_action_list)!!
    }

    fun getFolderTitle(context: Context, path: String): String {
        // Takes the last path segment without ".folder". For example, "/x/docs.folder" gives
        // "docs", which becomes "Docs". A trailing slash leaves it empty.
        val first = path.split("/").lastOrNull()?.removeSuffix(".folder").orEmpty()
        return if (first.isNotEmpty()) {
            // The first character is replaced by the upper-cased first ASCII letter or digit of the name
            val startElement = Regex("[\\W_]+").replace(first, "").firstOrNull() ?: return first
            val capitalizedElement = startElement.uppercaseChar()
            first.replaceFirst(first[0], capitalizedElement)
        } else {
            context.getString(R.string.navigation_files)
        }
    }

    /**
     * Splits the list into folders and files, keeping their input order. It sorts each group the
     * same way and concatenates them. Folders therefore precede files in both ascending and
     * descending orders. sortedBy is stable, so equal keys keep their input order.
     */
    fun sortFoldersFirst(list: List<FileItem>, sortType: SortType): List<FileItem> {
        val newFolders: MutableList<FileItem> = mutableListOf<FileItem>()
        val newFiles: MutableList<FileItem> = mutableListOf<FileItem>()
        list.forEach { item ->
            if (MediaFileUtils.isFolder(item.extension)) {
                newFolders.add(item)
            } else {
                newFiles.add(item)
            }
        }

        return when (sortType) {
            SortType.NAME -> {
                newFolders.sortedBy { it.name } + newFiles.sortedBy { it.name }
            }
            SortType.DATE -> {
                newFolders.sortedBy { it.date } + newFiles.sortedBy { it.date }
            }
            SortType.SIZE -> {
                newFolders.sortedBy { it.size } + newFiles.sortedBy { it.size }
            }
            SortType.NAME_DESC -> {
                newFolders.sortedByDescending { it.name } + newFiles.sortedByDescending { it.name }
            }
            SortType.DATE_DESC -> {
                newFolders.sortedByDescending { it.date } + newFiles.sortedByDescending { it.date }
            }
            SortType.SIZE_DESC -> {
                newFolders.sortedByDescending { it.size } + newFiles.sortedByDescending { it.size }
            }
        }
    }

    /**
     * Sorts without grouping, so folders and files interleave. For example, NAME_DESC puts "b.mp3"
     * before the folder "a".
     */
    fun sortItems(list: List<FileItem>, sortType: SortType): List<FileItem> {
        return when (sortType) {
            SortType.NAME -> {
                list.sortedBy { it.name }
            }
            SortType.DATE -> {
                list.sortedBy { it.date }
            }
            SortType.SIZE -> {
                list.sortedBy { it.size }
            }
            SortType.NAME_DESC -> {
                list.sortedByDescending { it.name }
            }
            SortType.DATE_DESC -> {
                list.sortedByDescending { it.date }
            }
            SortType.SIZE_DESC -> {
                list.sortedByDescending { it.size }
            }

        }
    }

    fun countFiles(path: String): Int {
        // listFiles returns null when the path is not a readable directory, giving 0. The count
        // includes direct entries only, subfolders counted as one each.
        return File(path).listFiles()?.size ?: 0
    }

    fun mapIndex(index: Int): Int {
        // Shifts 0 to 3 up by one; any other value, such as -1 or 4, maps to 1.
        return when (index) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            else -> 1
        }
    }
}
