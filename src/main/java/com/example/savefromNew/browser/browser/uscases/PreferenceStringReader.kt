/*
 * Reads the stored signature string from preferences, failing with IllegalStateException when the
 * key is absent.
 */
package com.example.savefromNew.browser.browser.uscases

import androidx.datastore.preferences.core.Preferences

private object PreferenceStringReader : Function1<Preferences, String> {
    override fun invoke(prefs: Preferences): String {
        return prefs[GetInfoFromYoutubeUseCase.signatureKey] ?: error("Not found key")
    }
}
