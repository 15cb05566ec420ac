/*
 * Koin definition that builds a FirstLaunchPrefs over a data store resolved from the scope by
 * type.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.onboarding.usecases.FirstLaunchPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OnboardingStateUseCaseDefinition: Function2<Scope, ParametersHolder, FirstLaunchPrefs> {
    override fun invoke(scope: Scope, it: ParametersHolder): FirstLaunchPrefs {
        // Passed parameters are ignored; only the scope supplies the data store.
        return FirstLaunchPrefs(
            dataStore = scope.get()
        )
    }
}
