/*
 * Wraps a Preferences DataStore in a class that exposes it as a public property.
 */
package com.example.savefromNew.subscription.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class SubscriptionDataStoreHolder(
    val dataStore: DataStore<Preferences>
)
