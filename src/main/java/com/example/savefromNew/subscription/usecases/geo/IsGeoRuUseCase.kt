/*
 * Reads the saved geo code from DataStore on Dispatchers.IO and reports whether it is exactly
 * "RU". A code that was never saved reads as "" and gives false.
 */
package com.example.savefromNew.subscription.usecases.geo

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import net.galvivik.helper.utils_api.common.get

class IsGeoRuUseCase(
    private val dataStore: DataStore<Preferences>
) {

    fun isGeoRu(): Flow<Boolean> = IsGeoRuUseCaseFlow(dataStore.get(ReadGeoCodeLambda))
        .flowOn(Dispatchers.IO)
}
