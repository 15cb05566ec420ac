/*
 * Turns an email into a flow that emits that email once for each Unit from the presenter's
 * saveSubscriptionParams flow, which is given the same email. StatusFlow wraps the Unit flow and,
 * when collected, subscribes it with StatusFlowCollector, which replaces each Unit with the email.
 */
package com.example.savefromNew.subscription.auth.google

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionStatusCoroutine(private val presenter: SignInPresenter): suspend (String) -> Flow<String> {
    override suspend fun invoke(email: String): Flow<String> {

        val saveFlow = presenter.saveSubscriptionStatusUseCase.saveSubscriptionParams(email)

        return StatusFlow(saveFlow, email)
    }

    class StatusFlow(
        private val flow: Flow<Unit>,
        private val email: String
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect(StatusFlowCollector(collector, email))
        }
    }

    class StatusFlowCollector(
        private val collector: FlowCollector<String>,
        private val email: String
    ) : FlowCollector<Unit> {
        /**
         * If the save flow completes without a value, the email is never emitted.
         */
        override suspend fun emit(value: Unit) = collector.emit(email)
    }
}
