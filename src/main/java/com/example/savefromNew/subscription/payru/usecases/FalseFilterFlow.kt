/*
 * Flow that re-emits only the false values of its upstream by collecting upstream through a
 * FalseFilter around each collector.
 */
package com.example.savefromNew.subscription.payru.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FalseFilterFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FalseFilter(collector))
    }
}
