/*
 * Builds a SubscriptionParamsSaver whose single data store dependency is resolved from the Koin
 * scope inside scope.run, creating a new saver on every invocation.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.subscription.usecases.SubscriptionParamsSaver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SubscriptionRestoreUseCaseFactory : Function2<Scope, ParametersHolder, SubscriptionParamsSaver> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscriptionParamsSaver =
        scope.run {
            SubscriptionParamsSaver(
                dataStore = get()
            )
        }
}
