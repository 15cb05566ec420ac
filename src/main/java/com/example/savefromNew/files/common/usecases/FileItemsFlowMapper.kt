/*
 * Turns a pair of file items and path strings into a flow of results. It first keeps the item
 * paths that also appear in the string list. Then it combines the layout and sort preference flows
 * from the use case's data store, and on each change of either it re-sorts the items and packages
 * them with that layout and the path set.
 */
package com.example.savefromNew.files.common.usecases

import com.example.savefromNew.files.common.FileUtils
import com.example.savefromNew.files.common.entities.FileItem
import kotlinx.coroutines.flow.combine
import net.galvivik.helper.utils_api.common.get

class FileItemsFlowMapper(
    private val useCase: SubscribeFileItemsWithDownloadsUseCase,
) {
    suspend operator fun invoke(
        pair: Pair<List<FileItem>, List<String>>,
    ) = pair.run {
        val items = first
        // A set makes each membership test cheap, e.g. items at /a and /b with paths [/b, /c] give
        // the path set {/b}.
        val paths = second.toSet()
        items.map {
            it.path
        }.filter {
            it in paths
        }.toSet() to items
    }.let { (pathsSet, items) ->
        val layoutTypeFlow = useCase.dataStore.get(LayoutTypeKeyReader).let(::LayoutTypeFlow)
        val sortTypeFlow = useCase.dataStore.get(SortTypeKeyReader).let(::SortTypeFlow2)
        combine(
            layoutTypeFlow, sortTypeFlow
        ) { layoutType, sortType ->
            val result = FileUtils
                .sortItems(
                    items, sortType
                )
            val resultSet = pathsSet

            SubscribeFileItemsWithDownloadsUseCase.Result(
                result, layoutType, resultSet
            )
        }
    }
}
