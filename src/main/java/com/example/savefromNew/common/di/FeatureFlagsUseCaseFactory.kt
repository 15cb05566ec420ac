/*
 * Creates a SavedFeaturesSource around the Preferences DataStore, obtained through
 * KoinUtils.resolve with the parameters Koin passes to this factory; no other dependency is
 * needed.
 */
package com.example.savefromNew.common.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.features.SavedFeaturesSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FeatureFlagsUseCaseFactory : (Scope, ParametersHolder) -> SavedFeaturesSource {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SavedFeaturesSource {
        val dataStore = KoinUtils.resolve<DataStore<Preferences>>(scope, parameters)
        return SavedFeaturesSource(dataStore)
    }
}
