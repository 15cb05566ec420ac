/*
 * Records the current wall-clock time in milliseconds under the same key ReadLastShowTime reads,
 * for use inside a preferences edit.
 */
package com.example.savefromNew.browser.quality.usecases

import androidx.datastore.preferences.core.MutablePreferences

internal object WriteLastShowTime : (MutablePreferences) -> Unit {
    override fun invoke(it: MutablePreferences) {
        it[IsNeedWifiTooltipUseCase.Companion.lastShowTimeKey] = System.currentTimeMillis()
    }
}
