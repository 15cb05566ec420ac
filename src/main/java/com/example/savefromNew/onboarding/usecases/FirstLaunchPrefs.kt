package com.example.savefromNew.onboarding.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class FirstLaunchPrefs(val dataStore: DataStore<Preferences>) {

    companion object {
        /**
         * Stored key name. Renaming it makes every install read first launch again.
         */
        val FIRST_LAUNCH_KEY = booleanPreferencesKey("key_is_first_launch")
    }
}
