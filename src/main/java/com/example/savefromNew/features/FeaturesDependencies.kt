/*
 * Holds the remote config repository, preferences data store and analytics manager that the
 * feature flow classes share, passed along as one object.
 */
package com.example.savefromNew.features

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.common.analytics.AnalyticsManager
import net.galvivik.helper.remote_config.RemoteConfigRepository

class FeaturesDependencies(
    val remoteConfigApi: RemoteConfigRepository,
    val dataStore: DataStore<Preferences>,
    val analyticsManager: AnalyticsManager
)
