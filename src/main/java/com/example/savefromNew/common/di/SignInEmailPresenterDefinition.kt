/*
 * Koin definition that builds a SignInEmailPresenter from a context and four subscription-related
 * use cases, all resolved from the scope by type.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.subscription.auth.another.SignInEmailPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SignInEmailPresenterDefinition: Function2<Scope, ParametersHolder, SignInEmailPresenter> {
    override fun invoke(scope: Scope, it: ParametersHolder): SignInEmailPresenter {
        // The context and every use case must be registered in this scope, or construction throws.
        return SignInEmailPresenter(
            context = scope.get(),
            getInvoiceIdFromDbUseCase = scope.get(),
            getSubscriptionStatusUseCase = scope.get(),
            saveSubscriptionInDatastoreUseCase = scope.get(),
            saveSubscriptionStatusUseCase = scope.get()
        )
    }
}
