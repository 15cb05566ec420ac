/*
 * Saves the feature keys through FeatureSetWriter, then switches each emission of that flow to the
 * analytics report; flatMapLatest drops a report that a newer emission supersedes.
 */
package com.example.savefromNew.features

import kotlinx.coroutines.flow.flatMapLatest
import net.galvivik.helper.utils_api.common.set
import net.galvivik.helper.utils_api.features.Feature

class BuildFeaturesFlow(
    private val features: Set<Feature>,
    private val dependencies: FeaturesDependencies
) {
    fun build() = dependencies.dataStore.set(FeatureSetWriter(features))
        .flatMapLatest { AnalyticsFeatureFlow(features, dependencies).build() }
}
