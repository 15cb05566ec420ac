package com.example.savefromNew.features

import kotlinx.coroutines.flow.flow
import net.galvivik.helper.utils_api.features.Feature

class SendFeaturesToAnalytics(
    private val features: Set<Feature>,
    private val dependencies: FeaturesDependencies
) {
    fun build() = flow {
        // Names are stripped of "feature_" before joining. Names without that prefix pass through
        // unchanged.
        val params = features.map(Feature::name)
            .joinToString("0", transform = StripFeaturePrefix)
        // An empty feature set is reported as "empty" rather than a blank value.
        androidx.core.app.c.a(
            "features",
            params.ifEmpty { "empty" },
            dependencies.analyticsManager,
            "app_features"
        )
        // The single Unit emission happens only after the report call returns.
        emit(Unit)
    }

    private object StripFeaturePrefix : (String) -> String {
        override fun invoke(value: String): String = value.removePrefix("feature_")
    }

}
