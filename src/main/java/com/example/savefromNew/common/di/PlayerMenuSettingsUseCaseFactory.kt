/*
 * Creates a SettingsDataSource over the Preferences DataStore, fetched via KoinUtils.resolve with
 * this factory's parameters; BackgroundListeningStore is built in the same way on the same
 * DataStore type.
 */
package com.example.savefromNew.common.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.player.menu.usecases.SettingsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlayerMenuSettingsUseCaseFactory : (Scope, ParametersHolder) -> SettingsDataSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsDataSource {
        val dataStore = KoinUtils.resolve<DataStore<Preferences>>(scope, parameters)
        return SettingsDataSource(dataStore)
    }
}
