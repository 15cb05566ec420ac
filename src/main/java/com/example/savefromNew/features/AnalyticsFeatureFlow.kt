/*
 * Wraps SendFeaturesToAnalytics, giving a cold flow that reports the given feature set whenever
 * collected.
 */
package com.example.savefromNew.features

import net.galvivik.helper.utils_api.features.Feature

class AnalyticsFeatureFlow(
    private val features: Set<Feature>,
    private val dependencies: FeaturesDependencies
) {
    fun build() = SendFeaturesToAnalytics(features, dependencies).build()
}
