/*
 * Koin definition that builds SurveyPresenter from the scope's AnalyticsManager and
 * SetSurveyViewedUseCase. Koin can build the latter through InterviewProgressUseCaseFactory when
 * that factory is registered.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.subscription.interview.SurveyPresenter
import com.example.savefromNew.subscription.interview.usecase.SetSurveyViewedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SurveyPresenterFactory : Function2<org.koin.core.scope.Scope, ParametersHolder, SurveyPresenter> {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): SurveyPresenter {
        // Both dependencies are resolved by type.
        return SurveyPresenter(scope.get<AnalyticsManager>(), scope.get<SetSurveyViewedUseCase>())
    }
}
