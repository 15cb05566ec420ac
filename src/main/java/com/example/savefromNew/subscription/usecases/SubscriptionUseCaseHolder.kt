package com.example.savefromNew.subscription.usecases

import com.example.savefromNew.subscription.service.SubscriptionApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SubscriptionUseCaseHolder(
    val api: SubscriptionApi
) {

    // Asks whether the subscription of this invoice id and e-mail is active; a failed request becomes an ErrorResult.
    fun build(params: Params): Flow<GetRobokassaOrderInfoUseCase.OrderInfoResult> =
        flow { buildRobokassaInfo(this@SubscriptionUseCaseHolder, params) }
            .catch { handleRobokassaInfoError(it) }
            .let(::RobokassaSubscriptionFlowMapper)

    /**
     * As a data class, equality compares both id and email.
     */
    data class Params(
        val id: String,
        val email: String
    )
}
