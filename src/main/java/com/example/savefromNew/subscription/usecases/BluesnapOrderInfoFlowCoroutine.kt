/*
 * Requests a Bluesnap order for the given invoice id and e-mail through the use case's api, then
 * emits that single order.
 */
package com.example.savefromNew.subscription.usecases

import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<GetBluesnapOrderInfoUseCase.Order>.collectBluesnapOrderInfo(
    useCase: GetBluesnapOrderInfoUseCase,
    params: GetBluesnapOrderInfoUseCase.Params
) {
    val order = useCase.api.createBluesnapOrder(params.invoiceId, params.email, billing = "bluesnap")
    emit(order)
}
