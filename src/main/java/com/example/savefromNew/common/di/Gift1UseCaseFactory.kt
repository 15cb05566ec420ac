/*
 * Bundles the data store and the subscription API from the Koin scope into a
 * Gift1UseCaseDependencies holder, which is built afresh each time this definition runs.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.gifts.gift1.usecases.Gift1UseCaseDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class Gift1UseCaseFactory : Function2<Scope, ParametersHolder, Gift1UseCaseDependencies> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Gift1UseCaseDependencies {
        return Gift1UseCaseDependencies(
            dataStore = scope.get(),
            subscriptionApi = scope.get()
        )
    }
}
