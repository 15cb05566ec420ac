package com.example.savefromNew.onboarding.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Wraps the preferences DataStore as-is; the class itself adds no behavior.
 */
class FirstLaunchDataStore(val dataStore: DataStore<Preferences>)
