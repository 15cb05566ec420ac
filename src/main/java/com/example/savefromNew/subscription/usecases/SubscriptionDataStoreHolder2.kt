package com.example.savefromNew.subscription.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Wraps a preferences DataStore and exposes it unchanged as a public property.
 */
class SubscriptionDataStoreHolder2 constructor(val dataStore: DataStore<Preferences>)
