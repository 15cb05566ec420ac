package com.example.savefromNew.common.di

import com.example.savefromNew.subscription.payru.usecases.IsNeedShowPayInRuPopupUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Collects four scope lookups into IsNeedShowPayInRuPopupUseCase, and any missing binding makes
 * scope.get() throw during construction.
 */
class PayRuSubscriptionUseCaseDefinition: Function2<Scope, ParametersHolder, IsNeedShowPayInRuPopupUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): IsNeedShowPayInRuPopupUseCase {
        return IsNeedShowPayInRuPopupUseCase(
            dataStore = scope.get(),
            subscribeSubscriptionActiveUseCase = scope.get(),
            getActiveFeatureUseCase = scope.get(),
            isGeoRuUseCase = scope.get()
        )
    }
}
