/*
 * Finds the invoice id for a stored subscription's e-mail and pairs it with that e-mail. invoke
 * gets an id flow for the e-mail from getInvoiceIdByEmailFromDbUseCase and wraps it in
 * SubscriptionInfoMappingFlow. Its collector turns each emitted string into a
 * SaveUserDataUseCase.Params built from that string and the original e-mail, one Params per
 * upstream emission.
 */
package com.example.savefromNew.subscription.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionInfoFetchLambda(
    private val useCases: SubscriptionUseCases
) {

    suspend operator fun invoke(subscriptionInfo: SubscriptionParamsStore.Params): Flow<SaveUserDataUseCase.Params> {
        val invoiceIdFlow = useCases.getInvoiceIdByEmailFromDbUseCase.observeInvoiceId(subscriptionInfo.email)
        return SubscriptionInfoMappingFlow(invoiceIdFlow, subscriptionInfo)
    }

    class SubscriptionInfoMappingFlow(
        private val upstream: Flow<String>,
        private val subscriptionInfo: SubscriptionParamsStore.Params
    ) : Flow<SaveUserDataUseCase.Params> {
        override suspend fun collect(collector: FlowCollector<SaveUserDataUseCase.Params>) {
            upstream.collect(SubscriptionInfoMappingCollector(collector, subscriptionInfo))
        }

        class SubscriptionInfoMappingCollector<T>(
            private val collector: FlowCollector<SaveUserDataUseCase.Params>,
            private val subscriptionInfo: SubscriptionParamsStore.Params
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // Empty id strings are not filtered here. SubscriptionUseCases drops them next
                // through SubscriptionInfoNonEmptyFlow.
                val saveUserDataParams = SaveUserDataUseCase.Params(value as String, subscriptionInfo.email)
                collector.emit(saveUserDataParams)
            }

        }

    }


}
