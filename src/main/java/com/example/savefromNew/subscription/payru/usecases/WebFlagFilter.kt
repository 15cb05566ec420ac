package com.example.savefromNew.subscription.payru.usecases

import kotlinx.coroutines.flow.FlowCollector

/**
 * Downstream collector for WebFlagFlow; each false emission is dropped without notice.
 */
class WebFlagFilter(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The constant comparison always holds, so only true values pass
        if ("web" == "web" && value) {
            downstream.emit(value)
        }
    }
}
