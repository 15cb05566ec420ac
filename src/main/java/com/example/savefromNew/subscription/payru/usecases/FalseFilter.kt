/*
 * Collector wrapper that forwards only false values downstream and drops true ones.
 */
package com.example.savefromNew.subscription.payru.usecases

import kotlinx.coroutines.flow.FlowCollector

class FalseFilter(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            downstream.emit(value)
        }
    }
}
