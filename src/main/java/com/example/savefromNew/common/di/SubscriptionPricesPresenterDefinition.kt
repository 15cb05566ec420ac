/*
 * Koin definition that builds a SubscriptionPricesPresenter from a context, a Bundle and eight
 * more dependencies resolved in the scope. The context and Bundle are fetched first into typed
 * locals, then passed as named arguments.
 */
package com.example.savefromNew.common.di

import android.content.Context
import android.os.Bundle
import com.example.savefromNew.subscription.SubscriptionPricesPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SubscriptionPricesPresenterDefinition: Function2<Scope, ParametersHolder, SubscriptionPricesPresenter> {
    override fun invoke(scope: Scope, it: ParametersHolder): SubscriptionPricesPresenter {
        val context: Context = scope.get()
        // The explicit Bundle type tells scope.get() what to resolve; the result is passed on as
        // arguments.
        val savedInstanceState: Bundle = scope.get()
        return SubscriptionPricesPresenter(
            context = context,
            arguments = savedInstanceState,
            analyticsManager = scope.get(),
            getActiveFeatureUseCase = scope.get(),
            isNeedShowGift1UseCase = scope.get(),
            isGeoRuUseCase = scope.get(),
            isGeoTierOneUseCase = scope.get(),
            advertising = scope.get(),
            getSurveyViewedUseCase = scope.get(),
            subscription = scope.get(),
        )
    }
}
