package com.example.savefromNew.common.di

import com.example.savefromNew.splash.SplashPresenter
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * Builds a SplashPresenter, and because savedInstanceState comes from the scope, the scope must
 * provide a binding for it.
 */
class SplashPresenterDefinition: Function2<Scope, a, SplashPresenter> {
    override fun invoke(scope: Scope, it: a): SplashPresenter {
        return SplashPresenter(
            featuresDependencies = scope.get(),
            onboardingStateUseCase = scope.get(),
            analyticsManager = scope.get(),
            savedInstanceState = scope.get()
        )
    }
}
