package com.example.savefromNew.common.di

import com.example.savefromNew.player.usecases.PreferencesUseCase
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * Returns a new PreferencesUseCase around the data store resolved from scope.
 */
class PlayerUseCaseDefinition: Function2<Scope, a, PreferencesUseCase> {
    override fun invoke(scope: Scope, it: a): PreferencesUseCase {
        return PreferencesUseCase(
            dataStore = scope.get()
        )
    }
}
