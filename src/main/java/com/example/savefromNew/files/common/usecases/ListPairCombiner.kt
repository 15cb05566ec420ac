/*
 * Pairs the full item list with the list of existing names unchanged, the shape
 * FileItemsFlowMapper takes as input.
 */
package com.example.savefromNew.files.common.usecases

import com.example.savefromNew.files.common.entities.FileItem

class ListPairCombiner {
    suspend operator fun invoke(
        allItemsList: List<FileItem>,
        existingNamesList: List<String>,
    ) = allItemsList to existingNamesList
}
