package net.galvivik.helper.remote_config

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.first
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
class RemoteConfigTest {
    private val koin = startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        modules(remoteConfigModule)
    }.koin
    private val repository = koin.get<RemoteConfigRepository>()

    @After
    fun tearDown() {
        // The stand-in is one instance per process: drop the values a test gave it
        koin.get<FirebaseRemoteConfig>().setDefaultsAsync(CONFIG_KEYS.associateWith { "" })
        stopKoin()
    }

    @Test
    fun firebaseValuesWinOnlyWithSignatureKeyAndUpdateData() {
        val firebase = koin.get<FirebaseRemoteConfig>()
        firebase.setDefaultsAsync(mapOf("sf_ios_mobile_key" to "key", "tutorial_url" to "url", "yt_downloading" to "true"))
        // No update data: the AGConnect values (the defaults) are taken
        assertEquals(Configs(), awaitWithMainLooper { repository.observeConfig().first() })

        firebase.setDefaultsAsync(mapOf("update_data" to "{}"))
        assertEquals(Configs("key", "url", "{}", true), awaitWithMainLooper { repository.observeConfig().first() })
    }

    private companion object {
        val CONFIG_KEYS = listOf("sf_ios_mobile_key", "tutorial_url", "update_data", "yt_downloading")
    }
}
