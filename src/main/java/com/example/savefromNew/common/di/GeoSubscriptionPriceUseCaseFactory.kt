/*
 * Creates a GeoRestrictionChecker around the Preferences DataStore, looked up through
 * KoinUtils.resolve with this factory's parameters; IsGeoRuUseCase and the layout and player
 * stores are built the same way.
 */
package com.example.savefromNew.common.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.subscription.usecases.geo.GeoRestrictionChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GeoSubscriptionPriceUseCaseFactory : (Scope, ParametersHolder) -> GeoRestrictionChecker {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GeoRestrictionChecker {
        val dataStore = KoinUtils.resolve<DataStore<Preferences>>(scope, parameters)
        return GeoRestrictionChecker(dataStore)
    }
}
