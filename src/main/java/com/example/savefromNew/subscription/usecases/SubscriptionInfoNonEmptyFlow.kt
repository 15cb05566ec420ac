/*
 * Passes on only the Params whose id is not empty and silently drops the rest. Because of this,
 * the save step that SubscriptionUseCases chains after it never runs for an empty id.
 */
package com.example.savefromNew.subscription.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionInfoNonEmptyFlow(
    private val upstream: Flow<SaveUserDataUseCase.Params>
) : Flow<SaveUserDataUseCase.Params> {
    override suspend fun collect(collector: FlowCollector<SaveUserDataUseCase.Params>) {
        upstream.collect(NonEmptyInfoCollector(collector))
    }

    class NonEmptyInfoCollector<T>(private val collector: FlowCollector<T>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            val info = value as SaveUserDataUseCase.Params
            if (info.id.isNotEmpty()) {
                // Forwards the same instance it received.
                collector.emit(value)
            }

        }

    }
}
