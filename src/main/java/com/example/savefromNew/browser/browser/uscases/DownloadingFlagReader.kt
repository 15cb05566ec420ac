/*
 * Reads the YouTube downloading flag from a preferences snapshot, and treats an absent key as
 * false.
 */
package com.example.savefromNew.browser.browser.uscases

import androidx.datastore.preferences.core.Preferences

object DownloadingFlagReader: Function1<Preferences, Boolean> {
    override fun invoke(prefs: Preferences): Boolean {
        return prefs[YoutubeDataStore.DOWNLOADING_KEY] ?: false
    }
}
