/*
 * Implements Flow by hand: collecting it collects the snapshot flow through a private collector,
 * which emits one feature set downstream per snapshot. Being cold, each new collector starts its
 * own upstream collection.
 */
package com.example.savefromNew.features

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.remote_config.RemoteConfigSnapshot
import net.galvivik.helper.utils_api.features.Feature

// Maps every remote config update to the currently enabled features.
class FeatureSyncFlow(
    private val upstream: Flow<RemoteConfigSnapshot>,
    private val dependencies: FeaturesDependencies
) : Flow<Set<Feature>> {

    override suspend fun collect(collector: FlowCollector<Set<Feature>>) {
        upstream.collect(FeatureSyncCollector(collector, dependencies))
    }

    private class FeatureSyncCollector(
        private val collector: FlowCollector<Set<Feature>>,
        private val dependencies: FeaturesDependencies
    ) : FlowCollector<RemoteConfigSnapshot> {
        override suspend fun emit(value: RemoteConfigSnapshot) {
            // The snapshot's contents are ignored; it only triggers a fresh read of the enabled
            // features from the repository.
            val features = dependencies.remoteConfigApi.getEnabledFeatures()
            collector.emit(features)
        }
    }
}
