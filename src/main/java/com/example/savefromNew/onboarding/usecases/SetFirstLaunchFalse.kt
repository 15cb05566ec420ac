/*
 * Preference edit that writes false under the first-launch key; its shared instance is what
 * FirstLaunchDataStore passes to the DataStore setter.
 */
package com.example.savefromNew.onboarding.usecases

import androidx.datastore.preferences.core.MutablePreferences

class SetFirstLaunchFalse : (MutablePreferences) -> Unit {

    override fun invoke(preferences: MutablePreferences) {
        preferences[FirstLaunchPrefs.FIRST_LAUNCH_KEY] = false
    }

    companion object {
        val instance = SetFirstLaunchFalse()
    }
}
