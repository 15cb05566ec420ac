/*
 * Builds a Gift3UseCaseDependencies for Koin, resolving its data store and subscription api from
 * the scope by type inside scope.run on every invocation.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.gifts.gift3.usecases.Gift3UseCaseDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GiftUseCaseFactory : Function2<Scope, ParametersHolder, Gift3UseCaseDependencies> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Gift3UseCaseDependencies =
        scope.run {
            Gift3UseCaseDependencies(
                dataStore = get(),
                subscriptionApi = get()
            )
        }
}
