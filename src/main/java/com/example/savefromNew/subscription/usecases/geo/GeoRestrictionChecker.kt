/*
 * Exposes a Boolean flow made by wrapping the preference value read through ReadGeoCodeTierLambda
 * in IsGeoTierOneUseCaseFlow.
 */
package com.example.savefromNew.subscription.usecases.geo

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import net.galvivik.helper.utils_api.common.get

class GeoRestrictionChecker(
    private val dataStore: DataStore<Preferences>,
) {

    /**
     * Runs on every isGeoTierOne call, so each caller gets a newly built flow over the same store.
     */
    private val flowProvider: () -> Flow<Boolean> = {
        IsGeoTierOneUseCaseFlow(
            dataStore.get(ReadGeoCodeTierLambda)
        )
    }

    fun isGeoTierOne(): Flow<Boolean> = flowProvider()

    companion object {
        val restrictedCountries = listOf("CN", "NL", "DE", "FR")
    }
}
