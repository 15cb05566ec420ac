/*
 * Reads the dark theme setting, giving 0 when the key has never been written.
 */
package com.example.savefromNew.main.usecases

import androidx.datastore.preferences.core.Preferences

object ReadDarkThemeLambda : (Preferences) -> Int {
    override fun invoke(preferences: Preferences): Int = preferences[ThemePreferencesStore.DARK_THEME_KEY] ?: 0
}
