/*
 * Creates an IsGeoRuUseCase over the Preferences DataStore, which KoinUtils.resolve fetches given
 * the scope and the parameters passed to this factory.
 */
package com.example.savefromNew.common.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.subscription.usecases.geo.IsGeoRuUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GeoSubscriptionStatusUseCaseFactory : (Scope, ParametersHolder) -> IsGeoRuUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsGeoRuUseCase {
        val dataStore = KoinUtils.resolve<DataStore<Preferences>>(scope, parameters)
        return IsGeoRuUseCase(dataStore)
    }
}
