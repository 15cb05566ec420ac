/*
 * Wraps the dependency that the Koin scope resolves for PreferencesDataStoreHolder's first
 * constructor parameter, passed positionally, in a new holder on each invocation.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.main.usecases.PreferencesDataStoreHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MainUseCaseDataStoreFactory : Function2<Scope, ParametersHolder, PreferencesDataStoreHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PreferencesDataStoreHolder =
        PreferencesDataStoreHolder(scope.get())
}
