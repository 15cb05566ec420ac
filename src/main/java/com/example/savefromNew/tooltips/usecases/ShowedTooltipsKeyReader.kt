/*
 * Reads the stored comma-joined ids of shown tooltips. A missing key yields an empty string.
 */
package com.example.savefromNew.tooltips.usecases

import androidx.datastore.preferences.core.Preferences

object ShowedTooltipsKeyReader : (Preferences) -> String {
    override fun invoke(preferences: Preferences): String {
        return preferences[TooltipsDataStore.showedTooltipsKey] ?: ""
    }
}
