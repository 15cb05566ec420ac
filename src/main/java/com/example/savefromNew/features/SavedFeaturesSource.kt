/*
 * Reads the saved feature keys back as a flow of plain strings: the data store's get helper
 * applies FeatureSetReader, and flowOn moves that upstream work onto the IO dispatcher.
 */
package com.example.savefromNew.features

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import net.galvivik.helper.utils_api.common.get
import net.galvivik.helper.utils_api.features.FeatureFlags

class SavedFeaturesSource(
    private val dataStore: DataStore<Preferences>
) {

    fun observeFeatures(): Flow<Set<String>> = dataStore.get(FeatureSetReader).flowOn(Dispatchers.IO)

    object FeatureSetReader : (Preferences) -> Set<String> {
        // Before any set has been written the key is absent, so this yields an empty set.
        override fun invoke(preferences: Preferences): Set<String> =
            preferences[FeatureFlags.featuresKey] ?: emptySet()
    }
}
