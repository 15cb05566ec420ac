/*
 * Turns an email into a flow that emits that email once for each Unit from the presenter's
 * saveUserData flow, which gets the email and the stored invoiceId. InvoiceIdFlow wraps the Unit
 * flow and, when collected, subscribes it with InvoiceIdFlowCollector, which replaces each Unit
 * with the email.
 */
package com.example.savefromNew.subscription.auth.google

import com.example.savefromNew.subscription.usecases.SaveUserDataUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

class InvoiceIdCoroutine(
    private val presenter: SignInPresenter,
    private val invoiceId: String
) : suspend (String) -> Flow<String> {
    override suspend fun invoke(email: String): Flow<String> {

        return if (email.isNotEmpty()) {
            val dataFlow = presenter.saveSubscriptionInDatastoreUseCase.saveUserData(
                SaveUserDataUseCase.Params(email, this.invoiceId)
            )

            InvoiceIdFlow(dataFlow, email)
        } else {
            // An empty email skips saveUserData and passes straight through as one value.
            flowOf(email)
        }
    }

    class InvoiceIdFlow(
        private val flow: Flow<Unit>,
        private val email: String
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect(InvoiceIdFlowCollector(collector, email))
        }
    }

    class InvoiceIdFlowCollector(
        private val collector: FlowCollector<String>,
        private val email: String
    ) : FlowCollector<Unit> {
        /**
         * If the save flow completes without emitting, no email reaches downstream.
         */
        override suspend fun emit(value: Unit) = collector.emit(email)
    }
}
