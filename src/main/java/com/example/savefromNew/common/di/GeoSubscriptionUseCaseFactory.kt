/*
 * Creates a GetAndSaveGeoUseCase from the SubscriptionApi and the Preferences DataStore. Only the
 * API lookup receives the factory's parameters through KoinUtils.resolve, while the DataStore
 * comes from a plain scope.get by type.
 */
package com.example.savefromNew.common.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.subscription.service.SubscriptionApi
import com.example.savefromNew.subscription.usecases.geo.GetAndSaveGeoUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GeoSubscriptionUseCaseFactory : (Scope, ParametersHolder) -> GetAndSaveGeoUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetAndSaveGeoUseCase {
        val api = KoinUtils.resolve<SubscriptionApi>(scope, parameters)
        val dataStore = scope.get<DataStore<Preferences>>()
        return GetAndSaveGeoUseCase(api, dataStore)
    }
}
