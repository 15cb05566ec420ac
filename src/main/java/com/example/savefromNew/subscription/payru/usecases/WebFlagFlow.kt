/*
 * Flow that re-emits only true upstream values by collecting upstream through a WebFlagFilter
 * wrapped around each downstream collector.
 */
package com.example.savefromNew.subscription.payru.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WebFlagFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(WebFlagFilter(collector))
    }
}
