/*
 * Removes the item paths from a given path list, hands the remaining stale paths to the use case
 * for deletion, and emits the item list for each value that deletion flow emits.
 */
package com.example.savefromNew.files.common.usecases

import com.example.savefromNew.files.common.entities.FileItem
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class NonExistentItemsCleaner(
    private val items: List<FileItem>,
    private val useCase: SubscribeFileItemsWithDownloadsUseCase,
) {
    // Deletes downloads whose paths match no file item, then emits the items
    suspend operator fun invoke(allItemsList: List<String>) =
        items.map { value -> value.path }.toSet().let { itemPaths ->
            val stalePaths: MutableSet<String> = allItemsList.toMutableSet()
            // For example, the list [/a, /b] with item paths {/b} leaves {/a} to delete.
            stalePaths.removeAll(itemPaths)
            stalePaths
        }.let { stalePaths ->
            flow<Unit> {
                emitAll(useCase.deleteNonexistentDownloads(stalePaths))
            }.flatMapConcat {
                flowOf(items)
            }
        }
}
