package net.galvivik.helper.utils_api.features

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import net.galvivik.helper.utils_api.common.get

/**
 * Whether a feature is in the saved set of enabled features (written by the feature sync).
 */
class FeatureFlags(private val dataStore: DataStore<Preferences>) {

    operator fun invoke(feature: Feature): Flow<Boolean> =
        dataStore.get { feature.key in (it[featuresKey] ?: emptySet()) }

    fun isEnabled(feature: Feature): Flow<Boolean> = invoke(feature)

    companion object {
        val featuresKey = stringSetPreferencesKey("enabled_features")
        val enabledFeatures = featuresKey
    }
}
