/*
 * Koin definition that wraps the scope's DataStore<Preferences> in a SurveyViewedStore, resolving
 * it afresh from the scope on each invocation.
 */
package com.example.savefromNew.common.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.subscription.interview.usecase.SurveyViewedStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InterviewUseCaseFactory : Function2<org.koin.core.scope.Scope, ParametersHolder, SurveyViewedStore> {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): SurveyViewedStore {
        // Throws a Koin resolution error if no DataStore<Preferences> is registered.
        return SurveyViewedStore(scope.get<DataStore<Preferences>>())
    }
}
