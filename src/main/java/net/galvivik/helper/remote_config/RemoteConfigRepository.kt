/*
 * Contract for reading enabled features and observing remote config snapshots.
 */
package net.galvivik.helper.remote_config

import kotlinx.coroutines.flow.Flow
import net.galvivik.helper.utils_api.features.Feature

interface RemoteConfigRepository {
    fun getEnabledFeatures(): Set<Feature>
    fun observeConfig(): Flow<Configs>
}
