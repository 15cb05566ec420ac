/*
 * Koin definition that wraps a data store resolved from the scope in a SettingsDataStore.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.browser.settings.SettingsDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BrowserSettingsRepositoryDefinition: Function2<Scope, ParametersHolder, SettingsDataStore> {
    override fun invoke(scope: Scope, it: ParametersHolder): SettingsDataStore {
        // The data store type is inferred from SettingsDataStore's constructor parameter.
        return SettingsDataStore(
            dataStore = scope.get()
        )
    }
}
