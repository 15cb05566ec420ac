/*
 * Turns any Bluesnap order-info failure into a Failure outcome with the fixed text "Service
 * error".
 */
package com.example.savefromNew.subscription.usecases

import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<GetBluesnapOrderInfoUseCase.Outcome>.handleBluesnapOrderInfoError() {
    emit(GetBluesnapOrderInfoUseCase.Outcome.Failure("Service error"))
}
