/*
 * Koin definition that builds SetSurveyViewedUseCase around the scope's DataStore<Preferences>;
 * SurveyPresenterFactory resolves this type from the scope.
 */
package com.example.savefromNew.common.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.subscription.interview.usecase.SetSurveyViewedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InterviewProgressUseCaseFactory : Function2<org.koin.core.scope.Scope, ParametersHolder, SetSurveyViewedUseCase> {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): SetSurveyViewedUseCase {
        // Only the DataStore is resolved; the ParametersHolder goes unread.
        return SetSurveyViewedUseCase(scope.get<DataStore<Preferences>>())
    }
}
