/*
 * Koin definition that builds PayInRuPopupDependencies from a data store and three use cases, each
 * resolved from the scope.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.subscription.payru.usecases.PayInRuPopupDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PayRuSubscriptionUseCaseDefinition: Function2<Scope, ParametersHolder, PayInRuPopupDependencies> {
    override fun invoke(scope: Scope, it: ParametersHolder): PayInRuPopupDependencies {
        // Each scope.get() infers its type from the matching constructor parameter.
        return PayInRuPopupDependencies(
            dataStore = scope.get(),
            subscribeSubscriptionActiveUseCase = scope.get(),
            getActiveFeatureUseCase = scope.get(),
            isGeoRuUseCase = scope.get()
        )
    }
}
