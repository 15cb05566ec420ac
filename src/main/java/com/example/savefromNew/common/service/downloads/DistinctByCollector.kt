package com.example.savefromNew.common.service.downloads

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only values for which no earlier passed value is equal by [areEqual]
 */
internal class DistinctByCollector(
    private val list: MutableList<Any>,
    private val collector: FlowCollector<Any>,
    private val areEqual: (Any, Any) -> Boolean
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Checks every value kept so far, so n distinct values cost n(n-1)/2 comparisons.
        if (list.none { areEqual(value, it) }) {
            list.add(value)
            collector.emit(value)
        }
    }
}
