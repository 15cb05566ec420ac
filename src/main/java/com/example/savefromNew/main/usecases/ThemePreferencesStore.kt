/*
 * Holds a preferences DataStore and the int key that both dark theme lambdas share, so the writer
 * and the reader always use one key.
 */
package com.example.savefromNew.main.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey

class ThemePreferencesStore(
    val dataStore: DataStore<Preferences>
) {
    companion object {
        val DARK_THEME_KEY = intPreferencesKey("is_dark_theme")
    }
}
