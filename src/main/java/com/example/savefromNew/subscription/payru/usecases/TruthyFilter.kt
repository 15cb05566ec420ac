/*
 * Collector wrapper that forwards only true values downstream; false values never reach the
 * wrapped collector.
 */
package com.example.savefromNew.subscription.payru.usecases

import kotlinx.coroutines.flow.FlowCollector

class TruthyFilter(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
