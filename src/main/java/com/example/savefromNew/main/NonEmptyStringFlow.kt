/*
 * Wraps a string flow so that empty strings are dropped. Each collection wraps the downstream
 * collector in NonEmptyStringCollector, which forwards only non-empty values in their original
 * order.
 */
package com.example.savefromNew.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyStringFlow(
    val upstream: Flow<String>
) : Flow<String> {

    class NonEmptyStringCollector(
        private val downstream: FlowCollector<String>
    ) : FlowCollector<String> {

        override suspend fun emit(value: String) {
            if (value.isNotEmpty()) {
                downstream.emit(value)
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(NonEmptyStringCollector(collector))
    }
}
