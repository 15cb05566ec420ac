/*
 * Wraps the DataStore holding the pay-in-RU popup flag and defines the shared boolean key under
 * which ResetPayInRuPopupFlag writes it.
 */
package com.example.savefromNew.subscription.payru.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class PayInRuPreferences(val dataStore: DataStore<Preferences>) {
    companion object {
        val popupShownKey = booleanPreferencesKey("key_pay_in_ru_popup")
    }
}
