/*
 * Starts its own Koin graph with utilsModule and remoteConfigModule and seeds the saved feature
 * set with GIFT_1. It runs one pass of feature sync and build, then checks the saved set, the
 * flags read back and the analytics event. The remote values come from remoteConfigModule's
 * config. The asserts expect exactly subscription and merge_content.
 */
package com.example.savefromNew.features

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import org.robolectric.RuntimeEnvironment
import com.example.savefromNew.common.analytics.AnalyticsManager
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.runBlocking
import net.galvivik.helper.remote_config.awaitWithMainLooper
import net.galvivik.helper.remote_config.remoteConfigModule
import net.galvivik.helper.utils_api.common.utilsModule
import net.galvivik.helper.utils_api.features.Feature
import net.galvivik.helper.utils_api.features.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureSyncTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Koin starts in a field initializer so that dataStore below can be read from it. tearDown
     * stops Koin so the next test can start it again.
     */
    private val koin = startKoin {
        androidContext(context)
        modules(utilsModule, remoteConfigModule)
    }.koin
    private val dataStore = koin.get<DataStore<Preferences>>()

    @After
    fun tearDown() {
        stopKoin()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun remoteFlagsReplaceTheSavedSetAndReachAnalytics() {
        // Seeding GIFT_1 shows that the remote set replaces the saved one rather than adding to
        // it.
        runBlocking { dataStore.edit { it[FeatureFlags.featuresKey] = setOf(Feature.GIFT_1.key) } }
        val dependencies = FeaturesDependencies(koin.get(), dataStore, AnalyticsManager(context))

        // flatMapLatest switches to building for the newest synced value. first stops after one
        // built result, so a single pass runs.
        awaitWithMainLooper {
            FeatureSyncFlow(dependencies.remoteConfigApi.observeConfig(), dependencies)
                .flatMapLatest { BuildFeaturesFlow(it, dependencies).build() }
                .first()
        }

        val saved = runBlocking { SavedFeaturesSource(dataStore).observeFeatures().first() }
        // GIFT_1's key is gone, so the saved set is exactly the two remote keys.
        assertEquals(setOf("feature_subscription", "feature_merge_content"), saved)
        val flags = FeatureFlags(dataStore)
        // Invoking flags and calling isEnabled both give flows. MERGE_CONTENT must read true and
        // GIFT_1 false.
        assertTrue(runBlocking { flags(Feature.MERGE_CONTENT).first() && !flags.isEnabled(Feature.GIFT_1).first() })
        val events = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        // The features appear as one comma-joined parameter; events is the failure message.
        assertTrue(events.toString(), "app_features {features=subscription,merge_content}" in events)
    }
}
