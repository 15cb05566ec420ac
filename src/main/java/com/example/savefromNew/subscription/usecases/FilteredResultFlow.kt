/*
 * Wraps an upstream flow of Params so that each collection delivers only values whose email is set
 * and whose id is still empty.
 */
package com.example.savefromNew.subscription.usecases

import com.example.savefromNew.subscription.usecases.SubscriptionParamsStore.Params
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredResultFlow(private val upstream: Flow<Params>) : Flow<Params> {
    override suspend fun collect(collector: FlowCollector<Params>) {
        upstream.collect(FilteredResultCollector(collector))
    }
}
