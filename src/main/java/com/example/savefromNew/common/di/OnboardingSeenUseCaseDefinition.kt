/*
 * Koin definition that builds a FirstLaunchDataStore over a data store resolved from the scope by
 * type.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.onboarding.usecases.FirstLaunchDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OnboardingSeenUseCaseDefinition: Function2<Scope, ParametersHolder, FirstLaunchDataStore> {
    override fun invoke(scope: Scope, it: ParametersHolder): FirstLaunchDataStore {
        // The scope must hold a matching data store.
        return FirstLaunchDataStore(
            dataStore = scope.get()
        )
    }
}
