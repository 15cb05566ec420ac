/*
 * Converts each sort-key string to a SortType by enum constant name. SortType.valueOf throws
 * IllegalArgumentException for an unknown name, and that exception ends collection.
 */
package com.example.savefromNew.files.common.usecases

import com.example.savefromNew.files.dialogs.sort.SortType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SortTypeFlow(private val upstream: Flow<String>) : Flow<SortType> {
    override suspend fun collect(collector: FlowCollector<SortType>) = upstream.collect(SortTypeCollector(collector))


    class SortTypeCollector(private val collector: FlowCollector<SortType>) : FlowCollector<String> {
        override suspend fun emit(value: String) = collector.emit(SortType.valueOf(value))
    }
}
