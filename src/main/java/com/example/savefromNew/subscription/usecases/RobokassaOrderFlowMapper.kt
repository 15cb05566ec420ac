/*
 * Maps a stream of Robokassa orders to OrderInfoResult values, emitting exactly one result per
 * upstream order. An order becomes SuccessResult only when it succeeded, its invoice status is
 * "open" or "paid", and it carries a subscription; every other order becomes ErrorResult.
 */
package com.example.savefromNew.subscription.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class RobokassaOrderFlowMapper(
    private val upstream: Flow<GetRobokassaOrderInfoUseCase.Order>
) : Flow<GetRobokassaOrderInfoUseCase.OrderInfoResult> {

    override suspend fun collect(collector: FlowCollector<GetRobokassaOrderInfoUseCase.OrderInfoResult>) {
        upstream.collect { order ->
            val result = if (order.success && (order.invoice.status == "open" || order.invoice.status == "paid")) {
                // Example: success true and status "paid" but a null subscription still falls
                // through the elvis to ErrorResult.
                order.subscription?.let {
                    GetRobokassaOrderInfoUseCase.OrderInfoResult.SuccessResult(
                        invoiceId = order.invoice.id,
                        invoiceStatus = order.invoice.status,
                        subscriptionId = it.id,
                        subscriptionIsActive = it.active,
                        email = it.email
                    )
                } ?: GetRobokassaOrderInfoUseCase.OrderInfoResult.ErrorResult()
            } else {
                GetRobokassaOrderInfoUseCase.OrderInfoResult.ErrorResult()
            }
            collector.emit(result)
        }
    }
}
