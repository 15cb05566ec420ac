/*
 * Searches the whole tree under a device root for media and PDF files whose names contain a query,
 * and emits them sorted. Each sort type from ObserveSortingTypeUseCase restarts the scan through
 * flatMapLatest. searchFiles walks directories recursively and builds a FileItem for each match,
 * with a duration for audio and video.
 */
package com.example.savefromNew.files.search.usecases

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.webkit.MimeTypeMap
import com.example.savefromNew.common.utils.MediaFileUtils
import com.example.savefromNew.files.common.entities.FileItem
import com.example.savefromNew.files.common.FileUtils
import com.example.savefromNew.files.dialogs.sort.usecases.ObserveSortingTypeUseCase
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import net.galvivik.helper.utils_api.UtilsApi

class FileSearcher(
    private val getSortTypeUseCase: ObserveSortingTypeUseCase,
    val utilsApi: UtilsApi
) {

    /**
     * A new sort type cancels any scan still running and starts over; a blank query skips the scan
     * but still emits an empty list.
     */
    operator fun invoke(query: String): Flow<List<FileItem>> = getSortTypeUseCase().flatMapLatest { sortType ->
        flow {
            val files = if (query.isNotBlank()) {
                val rootFile = File(utilsApi.getDeviceInfo() + "/")
                searchFiles(rootFile, query).toList()
            } else {
                emptyList()
            }
            emit(FileUtils.sortFoldersFirst(files, sortType))
        }
    }

    fun searchFiles(directory: File, query: String): Set<FileItem> {
        val founded = HashSet<FileItem>()
        // A null listing, as for an unreadable directory, ends this branch with no results instead
        // of failing the whole walk.
        if (directory.listFiles() == null) return founded
        for (file in directory.listFiles().orEmpty()) {
            if (file.isDirectory) {
                founded.addAll(searchFiles(file, query))
            } else {
                // Matching ignores case, so the query cat finds Cat.mp4; directories are never
                // matched themselves, only searched.
                if (file.name.contains(query, ignoreCase = true)) {
                    val extension = file.extension
                    if (MediaFileUtils.isMediaExtension(extension) || MediaFileUtils.isPdfExtension(extension)) {
                        val duration = if (MediaFileUtils.isVideoExtension(extension) || MediaFileUtils.isAudioExtension(extension)) {
                            val mediaMetadataRetriever = MediaMetadataRetriever()
                            try {
                                mediaMetadataRetriever.setDataSource(file.path)
                                // Duration is the metadata value in milliseconds, or 0 when the
                                // key is missing or not a number.
                                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
                            } catch (e: RuntimeException) {
                                0L
                            } finally {
                                mediaMetadataRetriever.release()
                            }
                        } else {
                            0L
                        }
                        val mime = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString())
                        founded.add(FileItem(file.name, file.path, mime, file.lastModified(), file.length(), duration))
                    }
                }
            }
        }
        return founded
    }
}
