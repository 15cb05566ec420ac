package com.example.savefromNew.subscription.usecases.geo

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.example.savefromNew.subscription.service.SubscriptionApi

class GetAndSaveGeoUseCase(
    val api: SubscriptionApi,
    val datastore: DataStore<Preferences>
) {

    companion object {
        /**
         * The writer in Build3 and both read lambdas share this key, so renaming it orphans the
         * stored value.
         */
        val geoCodeKey = stringPreferencesKey("key_geo_code")
    }
}
