/*
 * Reads the stored wifi tooltip show time in milliseconds, returning 0 when nothing has been
 * stored yet.
 */
package com.example.savefromNew.browser.quality.usecases

import androidx.datastore.preferences.core.Preferences

internal object ReadLastShowTime : (Preferences) -> Long {
    override fun invoke(it: Preferences): Long {
        return it[IsNeedWifiTooltipUseCase.Companion.lastShowTimeKey] ?: 0
    }
}
