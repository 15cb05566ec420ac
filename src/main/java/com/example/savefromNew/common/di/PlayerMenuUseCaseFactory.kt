/*
 * Creates a BackgroundListeningStore around the Preferences DataStore, which KoinUtils.resolve
 * looks up with the scope and this factory's parameters; the DataStore is its only dependency.
 */
package com.example.savefromNew.common.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.player.menu.usecases.BackgroundListeningStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlayerMenuUseCaseFactory : (Scope, ParametersHolder) -> BackgroundListeningStore {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BackgroundListeningStore {
        val dataStore = KoinUtils.resolve<DataStore<Preferences>>(scope, parameters)
        return BackgroundListeningStore(dataStore)
    }
}
