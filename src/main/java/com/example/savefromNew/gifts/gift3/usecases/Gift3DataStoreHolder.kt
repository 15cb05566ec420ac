/*
 * Wraps a Preferences DataStore in one object for passing around.
 */
package com.example.savefromNew.gifts.gift3.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class Gift3DataStoreHolder(
    val dataStore: DataStore<Preferences>
)
