package com.example.savefromNew.main.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Hands the app's preferences DataStore to its readers.
 */
class PreferencesDataStoreHolder(
    val dataStore: DataStore<Preferences>
)
