package com.example.savefromNew.subscription.usecases

import com.example.savefromNew.subscription.usecases.SubscriptionParamsStore.Params
import kotlinx.coroutines.flow.FlowCollector

class FilteredResultCollector(private val collector: FlowCollector<Params>) :
    FlowCollector<Params> {
    /**
     * Values failing the check are dropped silently; an upstream with no match emits nothing.
     */
    override suspend fun emit(value: Params) {
        // Only values that have an email but no id yet are passed on
        if (value.email.isNotEmpty() && value.id.isEmpty()) {
            collector.emit(value)
        }
    }
}
