/*
 * Koin definition that builds SignInPresenter from a Context and four subscription collaborators,
 * each resolved by type from the scope.
 */
package com.example.savefromNew.common.di

import android.content.Context
import com.example.savefromNew.subscription.auth.google.SignInPresenter
import com.example.savefromNew.subscription.usecases.FirestoreInvoiceIdSource
import com.example.savefromNew.subscription.usecases.GetSubscriptionStatusFromApiUseCase
import com.example.savefromNew.subscription.usecases.SaveUserDataUseCase
import com.example.savefromNew.subscription.usecases.SubscriptionParamsSaver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SignInPresenterFactory : Function2<org.koin.core.scope.Scope, ParametersHolder, SignInPresenter> {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): SignInPresenter {
        // All five arguments are positional, so their order must match SignInPresenter's
        // constructor. Any missing definition, including Context, makes Koin throw at resolution
        // time.
        return SignInPresenter(scope.get<Context>(), scope.get<FirestoreInvoiceIdSource>(), scope.get<GetSubscriptionStatusFromApiUseCase>(), scope.get<SaveUserDataUseCase>(), scope.get<SubscriptionParamsSaver>())
    }
}
