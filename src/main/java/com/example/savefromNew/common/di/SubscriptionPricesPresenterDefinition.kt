package com.example.savefromNew.common.di

import android.content.Context
import android.os.Bundle
import com.example.savefromNew.subscription.SubscriptionPricesPresenter
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * Builds the subscription prices presenter, taking every argument from the scope by type.
 */
class SubscriptionPricesPresenterDefinition: Function2<Scope, a, SubscriptionPricesPresenter> {
    override fun invoke(scope: Scope, it: a): SubscriptionPricesPresenter {
        // The declared types tell the reified scope.get() what to resolve, and the Bundle must be
        // bound in this scope.
        val context: Context = scope.get()
        val savedInstanceState: Bundle = scope.get()
        return SubscriptionPricesPresenter(
            context = context,
            savedInstanceState = savedInstanceState,
            analyticsManager = scope.get(),
            savedFeaturesSource = scope.get(),
            preferencesStore = scope.get(),
            isGeoRuUseCase = scope.get(),
            geoRestrictionChecker = scope.get(),
            adsProvider = scope.get(),
            surveyViewedStore = scope.get(),
            subscriptionApi = scope.get(),
        )
    }
}
