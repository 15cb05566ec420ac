package com.example.savefromNew.subscription.usecases

import com.example.savefromNew.subscription.service.SubscriptionApi
import kotlinx.serialization.Serializable

class GetBluesnapOrderInfoUseCase(
    private val api: SubscriptionApi
) {

    /**
     * Both cases default to an empty string when no text is given.
     */
    sealed class Outcome {
        data class Success(
            val status: String = ""
        ) : Outcome()

        data class Failure(
            val error: String = ""
        ) : Outcome()
    }

    /**
     * Every field except result has a default, so a response missing result fails to decode.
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
