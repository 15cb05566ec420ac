/*
 * Builds FileItems for the given playlist paths and emits them once as a Flow when it is
 * collected. Name, path, extension, modification time and length come from the file system. Only
 * the duration comes from the repository's stored item with the same path.
 */
package com.example.savefromNew.player.playlist.usecases

import com.example.savefromNew.files.common.FileItemsStore
import com.example.savefromNew.files.common.entities.FileItem
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPlayListUseCase(
    repository: FileItemsStore
) {
    val repository: FileItemsStore = repository

    fun build(playlist: List<String>): Flow<List<FileItem>> = flow {
        val itemsCopy = ArrayList(repository.items)

        // The output keeps the playlist order, and a path listed twice produces two entries.
        val files = ArrayList<FileItem>(playlist.size)

        for (item in playlist) {
            // Duration is taken from the stored item with the same path, if any
            val foundItem = itemsCopy.find { it.path == item }
            // A path that is not in the store gets duration 0.
            val duration = foundItem?.duration ?: 0L

            val file = File(item)

            // File.lastModified and File.length return 0 for a file that does not exist, so
            // missing files still produce an entry.
            files.add(FileItem(
                file.name,
                file.path,
                file.extension,
                file.lastModified(),
                file.length(),
                duration
            ))
        }

        emit(files)
    }
}
