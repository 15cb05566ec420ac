/*
 * Starts Koin first, because every later step resolves its services through get. It then
 * initializes each analytics tracker and logs a session start. Next it stores a value derived from
 * device info, initializes ads, and finally collects the dark-theme preference to apply the night
 * mode.
 */
package com.example.savefromNew

import android.app.Application
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.main.usecases.PreferencesDataStoreHolder
import com.example.savefromNew.main.usecases.ReadDarkThemeLambda
import com.galvivik.ads.AdsProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.galvivik.helper.utils_api.UtilsApi
import net.galvivik.helper.utils_api.common.subscribe
import org.koin.android.ext.android.get
import org.koin.core.context.startKoin

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin(KoinStartup(this))

        val analyticsManager = get<AnalyticsManager>()
        for (tracker in analyticsManager.trackers) {
            tracker.init()
        }
        analyticsManager.track("app_session_start", emptyMap())

        val utilsApi = get<UtilsApi>()
        utilsApi.setValue(utilsApi.getDeviceInfo(true), "")

        get<AdsProvider>().initAds(this)

        // flowOn moves only the upstream preference reading to the Default dispatcher, so
        // NightModeUpdate runs in MainScope on the main thread.
        get<PreferencesDataStoreHolder>().dataStore.subscribe(ReadDarkThemeLambda)
            .flowOn(Dispatchers.Default)
            .onEach(NightModeUpdate())
            .launchIn(MainScope())
    }
}
