/*
 * Maps each string from an upstream flow to the SortType constant of that exact name. An unknown
 * name makes valueOf throw IllegalArgumentException, which propagates out of collect.
 */
package com.example.savefromNew.files.common.usecases

import com.example.savefromNew.files.dialogs.sort.SortType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SortTypeFlow2(
    private val upstream: Flow<String>,
) : Flow<SortType> {
    override suspend fun collect(collector: FlowCollector<SortType>) {
        upstream.collect {
            collector.emit(
                SortType.valueOf(it)
            )
        }
    }
}
