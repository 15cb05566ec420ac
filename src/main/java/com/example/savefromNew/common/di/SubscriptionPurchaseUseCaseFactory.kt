/*
 * Builds a SubscriptionDataStoreHolder around the data store resolved from the Koin scope by the
 * constructor parameter's type, creating a new holder each invocation.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.subscription.usecases.SubscriptionDataStoreHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SubscriptionPurchaseUseCaseFactory : Function2<Scope, ParametersHolder, SubscriptionDataStoreHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscriptionDataStoreHolder =
        SubscriptionDataStoreHolder(
            dataStore = scope.get()
        )
}
