package com.example.savefromNew.onboarding.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.take
import net.galvivik.helper.utils_api.common.get

class FirstLaunchPrefs(val dataStore: DataStore<Preferences>) {

    // Reads once whether this is the first launch (true until the mark is saved).
    operator fun invoke() = dataStore.get(IsFirstLaunchReader.instance).take(1)

    companion object {
        /**
         * Stored key name. Renaming it makes every install read first launch again.
         */
        val FIRST_LAUNCH_KEY = booleanPreferencesKey("key_is_first_launch")
    }
}
