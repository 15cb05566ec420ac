package com.example.savefromNew.features

import androidx.datastore.preferences.core.MutablePreferences
import net.galvivik.helper.utils_api.features.Feature
import net.galvivik.helper.utils_api.features.FeatureFlags

class FeatureSetWriter(
    private val features: Set<Feature>
) : (MutablePreferences) -> Unit {
    override fun invoke(preferences: MutablePreferences) {
        // Only keys are stored, replacing the previous set. FeatureSetReader reads them back as
        // plain strings.
        preferences[FeatureFlags.featuresKey] = features.map(Feature::key).toSet()
    }
}
