/*
 * Wraps a preferences DataStore to expose the YouTube downloading flag. It hands
 * DownloadingFlagReader to the helper get as the mapping from preferences to Boolean.
 */
package com.example.savefromNew.browser.browser.uscases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import net.galvivik.helper.utils_api.common.get

class YoutubeDataStore(val dataStore: DataStore<Preferences>) {
    /** The stored YouTube downloading flag. */
    operator fun invoke(): Flow<Boolean> = dataStore.get(DownloadingFlagReader)

    companion object {
        // DownloadingFlagReader reads this key, so renaming "yt_downloading" leaves values stored
        // under the old name unread.
        val DOWNLOADING_KEY = booleanPreferencesKey("yt_downloading")
    }
}
