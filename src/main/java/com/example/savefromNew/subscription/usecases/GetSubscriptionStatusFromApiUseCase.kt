/*
 * Resolves one subscription status string per stored id and email. build reads the invoice id and
 * email from DataStore, using the caller's params for missing keys, then queries Bluesnap. It
 * switches to Robokassa when Bluesnap fails or reports a status other than "A". StatusFlow maps
 * whichever result arrives to a String. The stages are chained with flatMapConcat, and everything
 * upstream of flowOn runs on Dispatchers.IO.
 */
package com.example.savefromNew.subscription.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import net.galvivik.helper.utils_api.common.get
import net.galvivik.helper.utils_api.subscription.SubscriptionPreferences

class GetSubscriptionStatusFromApiUseCase(
    private val dataStore: DataStore<Preferences>,
    private val getBluesnapOrderInfoUseCase: GetBluesnapOrderInfoUseCase,
    private val getRobokassaSubscriptionInfoUseCase: SubscriptionUseCaseHolder,
    ) {
    /**
     * Reads the stored id and email (falling back to [params]), asks Bluesnap and,
     * when needed, Robokassa, and emits the resulting status string.
     */
    fun build(params: Params): Flow<String> = dataStore.get<Params>(FallbackParamsReader(params))
        .flatMapConcat { storedParams ->
            if (storedParams.id.isEmpty() && storedParams.email.isEmpty()) {
                // With both values empty there is nothing to query, so a Failure goes straight to
                // StatusFlow, which emits its "Service error" text.
                flowOf(GetBluesnapOrderInfoUseCase.Outcome.Failure("Service error"))
            } else {
                val orderId = storedParams.id
                val userEmail = storedParams.email
                getBluesnapOrderInfoUseCase
                    .build(GetBluesnapOrderInfoUseCase.Params(orderId, userEmail))
                    .getOrderInfo(orderId, userEmail)
            }
        }
        .let(::StatusFlow)
        .flowOn(Dispatchers.IO)

    /**
     * Only a Success whose status is "A" passes through unchanged. Any other Bluesnap outcome is
     * replaced by the Robokassa flow for the same id and email, so the element type widens to Any.
     */
    private fun Flow<GetBluesnapOrderInfoUseCase.Outcome>.getOrderInfo(
        orderId: String,
        userEmail: String
    ): Flow<Any> =
        flatMapConcat { orderInfo ->
            if ((orderInfo is GetBluesnapOrderInfoUseCase.Outcome.Success && orderInfo.status != "A")
                || (orderInfo is GetBluesnapOrderInfoUseCase.Outcome.Failure)
            ) {
                getRobokassaSubscriptionInfoUseCase.build(
                    SubscriptionUseCaseHolder.Params(
                        orderId,
                        userEmail
                    )
                )
            } else {
                flowOf(orderInfo)
            }
        }

    private class StatusFlow(
        private val upstream: Flow<Any>,
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(StatusCollector(collector))
        }

        private class StatusCollector(
            private val collector: FlowCollector<String>,
        ) : FlowCollector<Any> {
            /**
             * Bluesnap results yield their status or error text. A Robokassa SuccessResult yields
             * "true" or "false", and an ErrorResult yields its message. For example, an active
             * Robokassa subscription emits "true". Any other value becomes "Service error".
             */
            override suspend fun emit(value: Any) {
                collector.emit(
                    when (value) {
                        is GetBluesnapOrderInfoUseCase.Outcome.Success -> value.status
                        is GetBluesnapOrderInfoUseCase.Outcome.Failure -> value.error
                        is GetRobokassaOrderInfoUseCase.OrderInfoResult.SuccessResult -> value.subscriptionIsActive.toString()
                        is GetRobokassaOrderInfoUseCase.OrderInfoResult.ErrorResult -> value.message
                        else -> "Service error"
                    },
                )
            }
        }
    }

    private class FallbackParamsReader(
        private val params: Params,
    ) : (Preferences) -> Params {
        /**
         * Each key is resolved on its own: a stored invoice id with no stored email gives that id
         * plus params.email.
         */
        override fun invoke(prefs: Preferences): Params =
            Params(
                id = prefs[SubscriptionPreferences.invoiceIdKey] ?: params.id,
                email = prefs[SubscriptionPreferences.emailKey] ?: params.email,
            )
    }

    data class Params(
        val id: String,
        val email: String,
    ) {
        /**
         * Gives an empty id and email, the pair build treats as nothing to query.
         */
        constructor() : this("", "")
    }
}
