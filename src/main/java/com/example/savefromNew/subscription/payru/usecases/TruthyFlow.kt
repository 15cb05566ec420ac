/*
 * Flow that re-emits only the true values of its upstream, collecting it through a TruthyFilter
 * around each collector.
 */
package com.example.savefromNew.subscription.payru.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TruthyFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TruthyFilter(collector))
    }
}
