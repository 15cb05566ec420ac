/*
 * Wraps a preferences DataStore in a plain holder with no behaviour of its own.
 */
package com.example.savefromNew.gifts.gift1.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class PreferencesStore(
    val dataStore: DataStore<Preferences>
)
