package com.example.savefromNew.common.service.downloads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Distinct elements in [Flow] by the given [areEqual] predicate
 */
internal class DistinctByFlow(
    private val source: Flow<Any>,
    private val areEqual: (Any, Any) -> Boolean
) {

    fun create(): Flow<Any> = flow {
        // A fresh list per collection, so each collector sees its own first occurrences.
        val list: MutableList<Any> = ArrayList()
        source.collect(DistinctByCollector(list, this, areEqual))
    }
}
