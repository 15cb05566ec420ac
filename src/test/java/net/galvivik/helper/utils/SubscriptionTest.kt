package net.galvivik.helper.utils

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.galvivik.helper.utils_api.common.utilsModule
import net.galvivik.helper.utils_api.features.Feature
import net.galvivik.helper.utils_api.features.FeatureFlags
import net.galvivik.helper.utils_api.subscription.Status
import net.galvivik.helper.utils_api.subscription.SubscriptionApi
import net.galvivik.helper.utils_api.subscription.SubscriptionPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionTest {
    private val koin = startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        modules(utilsModule, subscriptionModule)
    }.koin
    private val dataStore = koin.get<DataStore<Preferences>>()
    private val subscription = koin.get<SubscriptionApi>()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun statusAfter(edit: (androidx.datastore.preferences.core.MutablePreferences) -> Unit) = runBlocking {
        dataStore.edit(edit)
        subscription.getStatus().first()
    }

    @Test
    fun noneWhileTheFeatureIsOffWhateverIsStored() {
        assertEquals(Status.NONE, statusAfter { })
        assertEquals(Status.NONE, statusAfter { it[SubscriptionPreferences.STATUS] = "A" })
        assertEquals(Status.NONE, statusAfter { it[FeatureFlags.featuresKey] = setOf(Feature.GIFT_1.key) })
    }

    @Test
    fun activeOnlyForStoredAOrTrue() {
        assertEquals(Status.INACTIVE, statusAfter { it[FeatureFlags.featuresKey] = setOf(Feature.SUBSCRIPTION.key) })
        for (stored in listOf("C", "D", "false", "a", "TRUE", "Service error", "")) {
            assertEquals(stored, Status.INACTIVE, statusAfter { it[SubscriptionPreferences.STATUS] = stored })
        }
        assertEquals(Status.ACTIVE, statusAfter { it[SubscriptionPreferences.STATUS] = "A" })
        assertEquals(Status.ACTIVE, statusAfter { it[SubscriptionPreferences.subscriptionKey] = "true" })
        assertEquals(Status.INACTIVE, statusAfter { it.remove(SubscriptionPreferences.STATUS) })
    }
}
