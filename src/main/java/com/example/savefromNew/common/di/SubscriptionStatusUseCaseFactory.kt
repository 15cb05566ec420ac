/*
 * Builds a SubscriptionUseCaseHolder whose single api dependency is resolved from the Koin scope
 * inside scope.run, creating a new holder on every invocation.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.subscription.usecases.SubscriptionUseCaseHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SubscriptionStatusUseCaseFactory : Function2<Scope, ParametersHolder, SubscriptionUseCaseHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscriptionUseCaseHolder =
        scope.run {
            SubscriptionUseCaseHolder(
                api = get()
            )
        }
}
