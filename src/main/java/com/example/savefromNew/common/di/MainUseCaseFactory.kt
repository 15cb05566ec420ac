/*
 * Koin definition that builds ThemePreferencesStore around the scope's DataStore<Preferences>, in
 * the Function2 shape Koin expects.
 */
package com.example.savefromNew.common.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.main.usecases.ThemePreferencesStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainUseCaseFactory : Function2<org.koin.core.scope.Scope, ParametersHolder, ThemePreferencesStore> {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): ThemePreferencesStore {
        // Fails if the scope has no DataStore<Preferences>.
        return ThemePreferencesStore(scope.get<DataStore<Preferences>>())
    }
}
