package com.example.savefromNew.subscription.usecases

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of [SubscriptionUseCaseHolder.build]: requests the Robokassa
 * order info for the given params and emits it as a single-emission cold flow.
 */
internal suspend fun FlowCollector<GetRobokassaOrderInfoUseCase.Order>.buildRobokassaInfo(
    useCase: SubscriptionUseCaseHolder,
    params: SubscriptionUseCaseHolder.Params,
) {
    // Emits exactly once. An exception thrown by the API call ends the flow without emitting
    // anything.
    emit(useCase.api.getRobokassaOrder(params.id, params.email))
}
