/*
 * Fetches order info for a checkout URL as a cold Flow of OrderInfoResult. On each collection,
 * invoke runs collectRobokassaOrderInfo with this use case and the URL. Any exception thrown while
 * collecting goes to handleRobokassaOrderInfoError, and the flow is then wrapped in
 * RobokassaOrderFlowMapper. The serializable classes describe the decoded order body.
 */
package com.example.savefromNew.subscription.usecases

import com.example.savefromNew.subscription.service.SubscriptionApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.Serializable

class GetRobokassaOrderInfoUseCase(
    val api: SubscriptionApi
) {

    // Asks the order of this checkout page after the payment; a failed request becomes an ErrorResult.
    operator fun invoke(checkoutUrl: String): Flow<OrderInfoResult> =
        flow { collectRobokassaOrderInfo(this@GetRobokassaOrderInfoUseCase, checkoutUrl) }
            .catch { handleRobokassaOrderInfoError(it) }
            .let(::RobokassaOrderFlowMapper)

    /**
     * success and invoice have no defaults, so a decoded body must contain both; subscription and
     * error decode as null when absent.
     */
    @Serializable
    data class Order(
        val success: Boolean,
        val invoice: Invoice,
        val subscription: Subscription? = null,
        val error: Error? = null
    )

    @Serializable
    data class Invoice(
        val id: String = "",
        val status: String = ""
    )

    @Serializable
    data class Subscription(
        val id: String = "",
        val active: Boolean = false,
        val email: String = "",
    )

    /**
     * A missing message decodes as "Service error", the same default that ErrorResult carries.
     */
    @Serializable
    data class Error(val message: String = "Service error")

    sealed class OrderInfoResult {
        data class SuccessResult(
            val invoiceId: String,
            val invoiceStatus: String,
            val subscriptionId: String,
            val subscriptionIsActive: Boolean,
            val email: String
        ) : OrderInfoResult() {
            /**
             * Prints the shorter name Success instead of SuccessResult, for example
             * Success(invoiceId=..., email=...).
             */
            override fun toString(): String =
                "Success(invoiceId=$invoiceId, invoiceStatus=$invoiceStatus, subscriptionId=$subscriptionId, " +
                    "subscriptionIsActive=$subscriptionIsActive, email=$email)"
        }

        data class ErrorResult(val message: String = "Service error") : OrderInfoResult() {
            override fun toString(): String = "Error(message=$message)"
        }
    }

}
