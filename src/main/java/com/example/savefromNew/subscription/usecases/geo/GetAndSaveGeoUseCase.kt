package com.example.savefromNew.subscription.usecases.geo

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.example.savefromNew.subscription.service.SubscriptionApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

class GetAndSaveGeoUseCase(
    val api: SubscriptionApi,
    val datastore: DataStore<Preferences>
) {

    // Asks the country code and stores it; a failed request stores nothing.
    operator fun invoke(): Flow<Unit> =
        flow { GeoFetchLambda(this@GetAndSaveGeoUseCase)(this) }
            .catch { GeoErrorHandler()(this, it) }
            .flatMapConcat { GeoCodeSaveLambda(this)(it) }

    companion object {
        /**
         * The writer in GeoCodeSaveLambda and both read lambdas share this key, so renaming it
         * orphans the stored value.
         */
        val geoCodeKey = stringPreferencesKey("key_geo_code")
    }
}
