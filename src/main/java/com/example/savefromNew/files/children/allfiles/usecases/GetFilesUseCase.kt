/*
 * Lists only the direct children of one directory, without recursion, and emits them sorted with
 * folders first. The list is rebuilt whenever the observed sort type changes, and the listing runs
 * on the IO dispatcher.
 */
package com.example.savefromNew.files.children.allfiles.usecases

import com.example.savefromNew.files.common.FileUtils
import com.example.savefromNew.files.common.entities.FileItem
import com.example.savefromNew.files.dialogs.sort.usecases.ObserveSortingTypeUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.File

class GetFilesUseCase(
    private val getSortTypeUseCase: ObserveSortingTypeUseCase
) {

    fun build(params: String): Flow<List<FileItem>> {
        return getSortTypeUseCase.invoke().flatMapLatest { sortType ->
            flow {
                val filteredList = mutableListOf<FileItem>()

                // A path that is not a readable directory makes listFiles return null, so an empty
                // list is sorted and emitted.
                File(params).listFiles()?.forEach { file ->
                    filteredList.add(

                        FileItem(
                            name = file.name,
                            extension = if (file.isDirectory) "folder" else file.extension,
                            path = file.path,
                            date = file.lastModified(),
                            size = file.length(),
                            duration = 0
                        )
                    )
                }
                val sortedList = FileUtils.sortFoldersFirst(filteredList, sortType)

                emit(sortedList)
            }
        }.flowOn(Dispatchers.IO)
    }
}
