/*
 * Maps Robokassa orders to OrderInfoResult values, emitting exactly one result per upstream order.
 * An order becomes SuccessResult when it succeeded, has a null error and carries a subscription.
 * The invoice status is copied but never checked, so any status can pass.
 */
package com.example.savefromNew.subscription.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class RobokassaSubscriptionFlowMapper(
    private val upstream: Flow<GetRobokassaOrderInfoUseCase.Order>
) : Flow<GetRobokassaOrderInfoUseCase.OrderInfoResult> {

    override suspend fun collect(collector: FlowCollector<GetRobokassaOrderInfoUseCase.OrderInfoResult>) {
        upstream.collect { order ->
            val result = if (order.success && order.error == null) {
                // Example: success true and error null but a null subscription gives ErrorResult
                // through the elvis.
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
