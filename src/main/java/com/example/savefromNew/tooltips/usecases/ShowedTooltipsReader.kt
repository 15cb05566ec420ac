/*
 * Reads the comma-joined shown-tooltip ids under the shared key. When the key is absent it returns
 * an empty string.
 */
package com.example.savefromNew.tooltips.usecases

import androidx.datastore.preferences.core.Preferences

object ShowedTooltipsReader : (Preferences) -> String {
    override fun invoke(preferences: Preferences): String {
        return preferences[TooltipsDataStore.showedTooltipsKey] ?: ""
    }
}
