/*
 * Builds an OnBoardingPresenter for Koin, resolving its context, the save-theme use case and the
 * analytics manager from the scope by type; the parameters are not consulted.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.onboarding.OnBoardingPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OnBoardingPresenterFactory : Function2<Scope, ParametersHolder, OnBoardingPresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnBoardingPresenter =
        scope.run {
            OnBoardingPresenter(
                context = get(),
                saveThemeUseCase = get(),
                analyticsManager = get(),
            )
        }
}
