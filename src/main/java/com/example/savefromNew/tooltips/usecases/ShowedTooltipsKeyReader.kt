package com.example.savefromNew.tooltips.usecases

import androidx.datastore.preferences.core.Preferences

object ShowedTooltipsKeyReader : (Preferences) -> String {
    override fun invoke(dataStore: Preferences): String {
        // Same key and empty default as ShowedTooltipsReader; both must change together.
        return dataStore[TooltipsDataStore.showedTooltipsKey] ?: ""
    }
}
