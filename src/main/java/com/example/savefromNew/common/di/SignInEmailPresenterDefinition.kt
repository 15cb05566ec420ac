package com.example.savefromNew.common.di

import com.example.savefromNew.subscription.auth.another.SignInEmailPresenter
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * Builds a SignInEmailPresenter for Koin, resolving every constructor argument by type from the
 * given scope.
 */
class SignInEmailPresenterDefinition: Function2<Scope, a, SignInEmailPresenter> {
    /**
     * The second argument is never read.
     */
    override fun invoke(scope: Scope, it: a): SignInEmailPresenter {
        return SignInEmailPresenter(
            context = scope.get(),
            getInvoicesUseCase = scope.get(),
            getSubscriptionStatusFromApiUseCase = scope.get(),
            saveUserDataUseCase = scope.get(),
            subscriptionParamsSaver = scope.get()
        )
    }
}
