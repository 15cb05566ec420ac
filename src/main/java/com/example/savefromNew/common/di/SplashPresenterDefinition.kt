/*
 * Koin definition that builds a SplashPresenter from a feature-fetching use case, a first-launch
 * check, analytics and extras resolved in the scope.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.splash.SplashPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SplashPresenterDefinition: Function2<Scope, ParametersHolder, SplashPresenter> {
    override fun invoke(scope: Scope, it: ParametersHolder): SplashPresenter {
        // Extras are resolved from the scope like the other dependencies.
        return SplashPresenter(
            getAndSaveFeaturesUseCase = scope.get(),
            isFirstLaunchUseCase = scope.get(),
            analyticsManager = scope.get(),
            extras = scope.get()
        )
    }
}
