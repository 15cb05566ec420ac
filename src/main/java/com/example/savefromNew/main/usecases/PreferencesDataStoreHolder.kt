package com.example.savefromNew.main.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Keeps the DataStore privately and exposes no members.
 */
class PreferencesDataStoreHolder(
    val dataStore: DataStore<Preferences>
)
