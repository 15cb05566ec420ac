package com.example.savefromNew.subscription.usecases

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of [GetRobokassaSubscriptionInfoUseCase.build]: requests the Robokassa
 * order info for the given params and emits it as a single-emission cold flow.
 */
internal suspend fun FlowCollector<GetRobokassaOrderInfoUseCase.Order>.buildRobokassaInfo(
    useCase: GetRobokassaSubscriptionInfoUseCase,
    params: GetRobokassaSubscriptionInfoUseCase.Params,
) {
    // Emits exactly once. An exception thrown by the API call ends the flow without emitting
    // anything.
    emit(useCase.api.getRobokassaOrder(params.userId, params.userEmail))
}
