/*
 * Holds the preference key under which shown tooltip ids are kept as one comma-joined string.
 * Renaming it would leave previously saved ids unread.
 */
package com.example.savefromNew.tooltips.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class TooltipsDataStore(
    private val dataStore: DataStore<Preferences>
) {

    companion object TooltipsDataStoreCompanion {
        val showedTooltipsKey = stringPreferencesKey("key_tooltips_have_been_showed")
    }
}
