/*
 * Merges the layout-type stream and the sort-type stream into one flow of (LayoutType, SortType)
 * pairs. Layout preferences pass through LayoutTypeReader, and the sort key passes through
 * SortKeyMapper and then SortTypeFlow. combine emits only once both streams have produced a value.
 * After that, it emits again whenever either one changes, pairing the new value with the other's
 * latest.
 */
package com.example.savefromNew.files.common.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.files.common.usecases.layouttype.LayoutType
import com.example.savefromNew.files.common.usecases.layouttype.LayoutTypeReader
import com.example.savefromNew.files.common.usecases.layouttype.LayoutTypeStore
import com.example.savefromNew.files.dialogs.sort.SortType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import net.galvivik.helper.utils_api.common.subscribe

class SubscribeLayoutAndSortUseCase(
    private val subscribeLayoutTypeUseCase: LayoutTypeStore,
    private val dataStore: DataStore<Preferences>,
) {

    /**
     * Builds a new flow on each call. flowOn(Dispatchers.IO) here applies only to the layout
     * stream, not to the sort stream.
     */
    val sortFlowProvider: () -> Flow<Pair<LayoutType, SortType>> =
        {
            subscribeLayoutTypeUseCase.dataStore.subscribe(LayoutTypeReader()).flowOn(Dispatchers.IO)
                .combine(SortTypeFlow(dataStore.subscribe(SortKeyMapper))) { layout, sort ->
                    layout to sort
                }
        }

    operator fun invoke() = sortFlowProvider()
}
