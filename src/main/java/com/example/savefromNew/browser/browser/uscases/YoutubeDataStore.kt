package com.example.savefromNew.browser.browser.uscases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class YoutubeDataStore(val dataStore: DataStore<Preferences>) {
    companion object {
        /**
         * The stored name is "yt_downloading"; renaming it orphans values already saved.
         */
        val DOWNLOADING_KEY = booleanPreferencesKey("yt_downloading")
    }
}
