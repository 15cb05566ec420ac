/*
 * Converts a failed Robokassa order request into an Order with success false, so downstream
 * receives a value instead of an exception.
 */
package com.example.savefromNew.subscription.usecases

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

suspend inline fun FlowCollector<GetRobokassaOrderInfoUseCase.Order>.handleRobokassaOrderInfoError(
    exception: Throwable
) {
    // HTTP errors use the raw error body text, and other exceptions use their message; both fall
    // back to "Service error" when that is null.
    val message = if (exception is HttpException) {
        exception.response()?.errorBody()?.string() ?: "Service error"
    } else {
        exception.message ?: "Service error"
    }

    val fallbackOrder = GetRobokassaOrderInfoUseCase.Order(
        success = false,
        invoice = GetRobokassaOrderInfoUseCase.Invoice(),
        subscription = GetRobokassaOrderInfoUseCase.Subscription(),
        error = GetRobokassaOrderInfoUseCase.Error(message = message)
    )

    emit(fallbackOrder)
}
