/*
 * Passes on only the non-empty lists from upstream, so a collector that calls first() on each
 * value never gets an empty one.
 */
package com.example.savefromNew.files.children.allfiles

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyListFlow(private val upstream: Flow<List<Any>>) : Flow<List<Any>> {
    override suspend fun collect(collector: FlowCollector<List<Any>>) {
        upstream.collect { value: List<Any> ->
            if (value.isNotEmpty()) collector.emit(value)
        }
    }
}
