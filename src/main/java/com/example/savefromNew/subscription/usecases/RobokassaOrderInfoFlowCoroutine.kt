/*
 * Waits 35 seconds, then fetches the Robokassa order for the e-mail through the use case's api and
 * emits it.
 */
package com.example.savefromNew.subscription.usecases

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<GetRobokassaOrderInfoUseCase.Order>.collectRobokassaOrderInfo(
    useCase: GetRobokassaOrderInfoUseCase,
    email: String
) {
    delay(35000L)
    val order = useCase.api.getOrderByCheckoutUrl(email)
    emit(order)
}
