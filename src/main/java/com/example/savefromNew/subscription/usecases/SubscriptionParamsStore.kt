/*
 * Pairs a preferences DataStore with a Params value type holding an invoice id and email.
 */
package com.example.savefromNew.subscription.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class SubscriptionParamsStore(val dataStore: DataStore<Preferences>) {
    data class Params(
        val id: String,
        val email: String,
    )
}
