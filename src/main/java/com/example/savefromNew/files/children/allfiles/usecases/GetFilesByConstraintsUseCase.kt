/*
 * Scans the whole directory tree under a root path for files of one category and emits them
 * sorted. The scan re-runs each time the observed sort type changes. build picks an extension
 * filter from the numeric type, collectFiles walks the tree recursively into one shared list, and
 * FileUtils.sortItems orders the filtered result. All file work runs on the IO dispatcher.
 */
package com.example.savefromNew.files.children.allfiles.usecases

import com.example.savefromNew.common.utils.MediaFileUtils
import com.example.savefromNew.files.common.FileUtils
import com.example.savefromNew.files.common.entities.FileItem
import com.example.savefromNew.files.dialogs.sort.usecases.ObserveSortingTypeUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.galvivik.helper.utils_api.UtilsApi
import java.io.File

// Platform this build targets; durations are only read for "ig" and "gp"
private const val PLATFORM = "web"

class GetFilesByConstraintsUseCase(
    private val getSortTypeUseCase: ObserveSortingTypeUseCase,
    private val utilsApi: UtilsApi
) {

    fun build(fileType: Int): Flow<List<FileItem>> {
        // flatMapLatest cancels a scan that is still running when a new sort type arrives, then
        // starts a fresh full scan for that type.
        return getSortTypeUseCase.invoke().flatMapLatest { sortType ->
            flow {
                val files = mutableListOf<FileItem>()

                // Codes 1, 2 and 3 pick their own filters; any other value, such as 0 or 4, falls
                // back to the document filter.
                val selectedFilter = when (fileType) {
                    1 -> ImageFileFilter
                    2 -> AudioFileFilter
                    3 -> VideoFileFilter
                    else -> DocumentFileFilter
                }

                // The string returned by getDeviceInfo is used as the root path of the scan.
                val rootDir = File(utilsApi.getDeviceInfo())

                // Every file in the tree is collected before filtering, so the full unfiltered
                // list is held in memory.
                collectFiles(rootDir, files)

                val filteredList = files.filter {
                    selectedFilter.invoke(it.extension)
                }

                val sortedList = FileUtils.sortItems(filteredList, sortType)

                emit(sortedList)
            }
        }.flowOn(Dispatchers.IO)
    }

    private fun collectFiles(directory: File, result: MutableList<FileItem>) {
        // listFiles returns null for a path that is not a readable directory, so such a directory
        // adds nothing instead of failing.
        directory.listFiles()?.forEach { file ->
            if (file.isDirectory) {
                // Depth-first recursion appends a subdirectory's contents before the siblings that
                // follow it.
                collectFiles(file, result)
            } else {
                val media = FileItem(
                    name = file.name,
                    path = file.path,
                    extension = file.extension,
                    date = file.lastModified(),
                    size = file.length(),
                    duration = if (isInstagram || isGoogle) MediaFileUtils.getDurationMs(file)
                    else 0L
                )
                result.add(media)
            }
        }
    }

    private val isInstagram: Boolean
        get() = PLATFORM == "ig"

    private val isGoogle: Boolean
            get() = PLATFORM == "gp"


    private object ImageFileFilter : (String) -> Boolean {
        override fun invoke(extension: String): Boolean {
            return MediaFileUtils.isVideoExtension(extension)
        }
    }

    private object AudioFileFilter : (String) -> Boolean {
        override fun invoke(extension: String): Boolean {
            return MediaFileUtils.isAudioExtension(extension)
        }
    }

    private object VideoFileFilter : (String) -> Boolean {
        override fun invoke(extension: String): Boolean {
            return MediaFileUtils.isImageExtension(extension)
        }
    }

    private object DocumentFileFilter : (String) -> Boolean {
        override fun invoke(extension: String): Boolean {
            val docExtensions = listOf("doc", "docx", "xls", "xlsx", "txt", "ppt", "pptx")
            // The match ignores case, so "Report.DOCX" matches "docx"; PDF detection is left to
            // MediaFileUtils.
            return extension.lowercase() in docExtensions
                    || MediaFileUtils.isPdfExtension(extension)
        }
    }

}
