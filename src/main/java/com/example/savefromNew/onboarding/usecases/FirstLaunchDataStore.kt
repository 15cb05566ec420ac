package com.example.savefromNew.onboarding.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import net.galvivik.helper.utils_api.common.set

/**
 * Wraps the preferences DataStore; invoking it marks the first launch as done.
 */
class FirstLaunchDataStore(val dataStore: DataStore<Preferences>) {
    operator fun invoke() = dataStore.set(SetFirstLaunchFalse.instance)
}
