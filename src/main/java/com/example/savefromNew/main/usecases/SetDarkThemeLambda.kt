/*
 * Writes its value under the dark theme key, replacing any earlier value, which
 * ReadDarkThemeLambda then reads back.
 */
package com.example.savefromNew.main.usecases

import androidx.datastore.preferences.core.MutablePreferences

class SetDarkThemeLambda(
    private val darkThemeValue: Int
) : (MutablePreferences) -> Unit {
    override fun invoke(preferences: MutablePreferences) {
        preferences[ThemePreferencesStore.DARK_THEME_KEY] = darkThemeValue
    }
}
