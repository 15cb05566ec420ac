/*
 * Groups three subscription use cases, resolved from the Koin scope, into one SubscriptionUseCases
 * object. These cover reading stored subscription info, looking up an invoice id by email, and
 * saving subscription info.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.subscription.usecases.SubscriptionUseCases
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SubscriptionChargeUseCaseFactory : Function2<Scope, ParametersHolder, SubscriptionUseCases> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscriptionUseCases {
        return SubscriptionUseCases(
            getSubscriptionInfoFromDatastoreUseCase = scope.get(),
            getInvoiceIdByEmailFromDbUseCase = scope.get(),
            saveSubscriptionInfoInDatastoreUseCase = scope.get()
        )
    }
}
