/*
 * Collector wrapper that forwards a set only when it contains "feature_subscription"; any other
 * set, including an empty one, is dropped.
 */
package com.example.savefromNew.subscription.payru.usecases

import kotlinx.coroutines.flow.FlowCollector

class SubscriptionFeatureFilter(private val downstream: FlowCollector<Set<String>>) :
    FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        if ("feature_subscription" in value) {
            downstream.emit(value)
        }
    }
}
