/*
 * Stores the ids joined by commas under the shared key, replacing the previous value. Readers
 * split on the same comma.
 */
package com.example.savefromNew.tooltips.usecases

import androidx.datastore.preferences.core.MutablePreferences

class ShowedTooltipsWriter(private val tooltips: Set<String>) : (MutablePreferences) -> Unit {

    override fun invoke(preferences: MutablePreferences) {
        preferences[TooltipsDataStore.showedTooltipsKey] = tooltips.joinToString(",")
    }
}
