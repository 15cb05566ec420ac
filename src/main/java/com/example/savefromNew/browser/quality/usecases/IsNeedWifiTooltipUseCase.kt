package com.example.savefromNew.browser.quality.usecases

import android.net.wifi.WifiManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class IsNeedWifiTooltipUseCase(
    internal val dataStore: DataStore<Preferences>,
    internal val wifiManager: WifiManager,
) {

    /**
     * Checks Wi-Fi state and the last time the tooltip was shown.
     *
     * @return flow emitting true if Wi-Fi is disabled and [TOOLTIP_INTERVAL_MILLIS] has passed since the
     * last show (the show time is stored then), false otherwise.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun build(): Flow<Boolean> = dataStore.data
        .map { ReadLastShowTime(it) }
        .flatMapConcat(WifiTooltipCheck(this))

    companion object {

        val lastShowTimeKey = longPreferencesKey("wifi_tooltip_last_show_time")

        /**
         * One day, which is 86,400,000 ms.
         */
        val TOOLTIP_INTERVAL_MILLIS = 1.toDuration(DurationUnit.DAYS).inWholeMilliseconds
    }
}
