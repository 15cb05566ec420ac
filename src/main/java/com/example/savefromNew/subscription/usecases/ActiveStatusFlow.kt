/*
 * Turns each string from the upstream flow into a Boolean, which is true only for exactly "A" or
 * "true". collect wraps the downstream collector in the nested mapping collector, which does the
 * mapping for each element.
 */
package com.example.savefromNew.subscription.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveStatusFlow(private val upstream: Flow<String>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ActiveStatusMappingCollector(collector))
    }

    class ActiveStatusMappingCollector<T>(private val collector: FlowCollector<Boolean>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            val activeStatus = value as String
            // The comparison is case-sensitive, so "a" or "True" map to false.
            collector.emit(activeStatus == "A" || activeStatus == "true")
        }

    }
}
