/*
 * Keeps an in-memory list of file items that replaceFiles swaps wholesale; itemsFlow is a separate
 * state flow left untouched.
 */
package com.example.savefromNew.files.common

import com.example.savefromNew.files.common.entities.FileItem
import kotlinx.coroutines.flow.MutableStateFlow

class FileItemsStore {

     val items = mutableListOf<FileItem>()
    val itemsFlow = MutableStateFlow<List<String>>(mutableListOf())

    fun replaceFiles(files: List<FileItem>) {
        items.clear()
        items.addAll(files)
    }

}
