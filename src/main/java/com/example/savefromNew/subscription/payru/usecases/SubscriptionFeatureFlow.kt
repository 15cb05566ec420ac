/*
 * Flow that passes on only upstream sets containing the subscription feature, collecting upstream
 * through a SubscriptionFeatureFilter around each collector.
 */
package com.example.savefromNew.subscription.payru.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionFeatureFlow(private val upstream: Flow<Set<String>>) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(SubscriptionFeatureFilter(collector))
    }
}
