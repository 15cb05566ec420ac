package com.example.savefromNew.files.dialogs.sort.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class SortingPreferences(
    private val dataStore: DataStore<Preferences>
) {

    companion object {
        /**
         * SaveSortingType writes this key and ObserveSortingTypeUseCase reads it. Changing the
         * string drops previously saved choices.
         */
        val SORTING_KEY = stringPreferencesKey("key_sorting_type")
    }

}
