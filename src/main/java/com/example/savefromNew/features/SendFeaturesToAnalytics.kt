/*
 * Builds a cold flow that, on each collection, tracks one "app_features" event with the keys
 * comma-joined, then emits Unit so downstream operators see the report finished.
 */
package com.example.savefromNew.features

import kotlinx.coroutines.flow.flow
import net.galvivik.helper.utils_api.features.Feature

class SendFeaturesToAnalytics(
    private val features: Set<Feature>,
    private val dependencies: FeaturesDependencies
) {
    fun build() = flow {
        // Keys are stripped of "feature_" before joining. Keys without that prefix pass through
        // unchanged.
        val params = features.map(Feature::key)
            .joinToString(",", transform = StripFeaturePrefix)
        // An empty set joins to an empty string, sent as "empty"; keys feature_a and b give "a,b".
        dependencies.analyticsManager.track(
            "app_features",
            mapOf("features" to params.ifEmpty { "empty" })
        )
        emit(Unit)
    }

    private object StripFeaturePrefix : (String) -> String {
        override fun invoke(value: String): String = value.removePrefix("feature_")
    }

}
