/*
 * Wraps SubscriptionApi for Bluesnap orders: build makes a cold flow that collectBluesnapOrderInfo
 * fills from this use case and the params, wraps it in BluesnapOrderInfoFlow, and hands upstream
 * exceptions to handleBluesnapOrderInfoError.
 */
package com.example.savefromNew.subscription.usecases

import com.example.savefromNew.subscription.service.SubscriptionApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.Serializable

class GetBluesnapOrderInfoUseCase(
    val api: SubscriptionApi
) {

    // Asks the order of this invoice; a failed request becomes a Failure.
    fun build(params: Params): Flow<Outcome> =
        BluesnapOrderInfoFlow(flow { collectBluesnapOrderInfo(this@GetBluesnapOrderInfoUseCase, params) })
            .catch { handleBluesnapOrderInfoError() }

    sealed class Outcome {
        data class Success(
            val status: String = ""
        ) : Outcome()

        data class Failure(
            val error: String = ""
        ) : Outcome()
    }

    /**
     * Decoded with kotlinx.serialization: status and error fall back to their defaults when
     * absent, but result has no default, so a response without it fails to decode.
     */
    @Serializable
    data class Order(
        val status: Boolean = false,
        val result: Result,
        val error: String = ""
    ) {
        @Serializable
        data class Result(
            val subscription: Subscription,
        )

        @Serializable
        data class Subscription(
            val status: String = "",
        )
    }

    data class Params(
        val invoiceId: String,
        val email: String,
    )
}
