/*
 * Filters a flow of subscription statuses so that ACTIVE is never passed on. Each collection wraps
 * the downstream collector in NonActiveSubscriptionCollector, so callers see only non-active
 * statuses, in upstream order.
 */
package com.example.savefromNew.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.utils_api.subscription.SubscriptionStatus

class SubscriptionStatusFlow(
    private val upstream: Flow<SubscriptionStatus>
) : Flow<SubscriptionStatus> {

    class NonActiveSubscriptionCollector(
        private val downstream: FlowCollector<SubscriptionStatus>
    ) : FlowCollector<SubscriptionStatus> {

        override suspend fun emit(value: SubscriptionStatus) {
            // Any status other than ACTIVE is forwarded.
            if (value != SubscriptionStatus.ACTIVE) {
                downstream.emit(value)
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<SubscriptionStatus>) {
        upstream.collect(NonActiveSubscriptionCollector(collector))
    }
}
