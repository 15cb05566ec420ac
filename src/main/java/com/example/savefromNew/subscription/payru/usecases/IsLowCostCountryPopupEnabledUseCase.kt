package com.example.savefromNew.subscription.payru.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Emits true while the pay-in-RU popup is due: subscriptions on, geo RU, web build, no active
 * subscription, popup not shown before.
 */
class IsLowCostCountryPopupEnabledUseCase(private val dependencies: PayInRuPopupDependencies) {

    operator fun invoke(): Flow<Boolean> =
        SubscriptionFeatureFlow(dependencies.getActiveFeatureUseCase.observeFeatures())
            .flatMapLatest(BuildPopupSuspendLambda(dependencies)::invoke)
            .let(::TruthyFlow)
            .let(::WebFlagFlow)
            .flatMapLatest(PayInRuPopupFlowContinuation(dependencies))
            .let(::FalseFilterFlow)
            .flatMapLatest(PayInRuPopupCheckContinuation(dependencies))
            .let(::TruthyFlow)
}
