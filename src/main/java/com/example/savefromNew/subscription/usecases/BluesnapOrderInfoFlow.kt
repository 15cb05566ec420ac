/*
 * Turns each Order from the upstream flow into an Outcome. The nested collector builds Success
 * carrying result.subscription.status when status is true, and otherwise Failure carrying error.
 * The outer flow only wraps the downstream collector in it.
 */
package com.example.savefromNew.subscription.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BluesnapOrderInfoFlow(
    private val upstream: Flow<GetBluesnapOrderInfoUseCase.Order>
) : Flow<GetBluesnapOrderInfoUseCase.Outcome> {
    override suspend fun collect(collector: FlowCollector<GetBluesnapOrderInfoUseCase.Outcome>) {
        upstream.collect(BluesnapOrderInfoCollector(collector))
    }

    class BluesnapOrderInfoCollector<T>(
        private val collector: FlowCollector<GetBluesnapOrderInfoUseCase.Outcome>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            collector.emit(
                with(value as GetBluesnapOrderInfoUseCase.Order) {
                    if (status)
                        GetBluesnapOrderInfoUseCase.Outcome.Success(
                            result.subscription.status
                        )
                    else GetBluesnapOrderInfoUseCase.Outcome.Failure(error)
                }
            )
        }

    }

}
