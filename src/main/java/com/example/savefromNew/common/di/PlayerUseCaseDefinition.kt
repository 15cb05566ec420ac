/*
 * Koin definition that builds a PreferencesUseCase over a data store resolved from the scope.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.player.usecases.PreferencesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlayerUseCaseDefinition: Function2<Scope, ParametersHolder, PreferencesUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): PreferencesUseCase {
        // The data store type comes from the constructor parameter.
        return PreferencesUseCase(
            dataStore = scope.get()
        )
    }
}
