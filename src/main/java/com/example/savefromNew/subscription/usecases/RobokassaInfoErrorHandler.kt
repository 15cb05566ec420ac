package com.example.savefromNew.subscription.usecases

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

/**
 * Error handler of [SubscriptionUseCaseHolder.build]. Extracts a
 * human-readable error message from the HttpException if possible and emits an
 * [GetRobokassaOrderInfoUseCase.Order] with [GetRobokassaOrderInfoUseCase.Error] populated.
 */
internal suspend fun FlowCollector<GetRobokassaOrderInfoUseCase.Order>.handleRobokassaInfoError(
    error: Throwable,
) {
    // The HTTP error body is preferred. A missing response, body or message falls back to "Service
    // error".
    val errorMessage = when (error) {
        is HttpException -> error.response()?.errorBody()?.string() ?: "Service error"
        else -> error.message ?: "Service error"
    }
    // Invoice and subscription are default-constructed, so collectors still receive a complete
    // Order, with the message in its error field.
    emit(
        GetRobokassaOrderInfoUseCase.Order(
            success = false,
            invoice = GetRobokassaOrderInfoUseCase.Invoice(),
            subscription = GetRobokassaOrderInfoUseCase.Subscription(),
            error = GetRobokassaOrderInfoUseCase.Error(errorMessage),
        ),
    )
}
