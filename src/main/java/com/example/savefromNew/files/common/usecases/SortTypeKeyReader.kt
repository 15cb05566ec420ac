/*
 * Reads the stored sort type name from preferences, falling back to "DATE_DESC" when unset.
 * SortTypeFlow2 then turns the name into an enum constant.
 */
package com.example.savefromNew.files.common.usecases

import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.files.dialogs.sort.usecases.SortingPreferences

object SortTypeKeyReader : (Preferences) -> String {
    override fun invoke(preferences: Preferences) =
        preferences[SortingPreferences.SORTING_KEY] ?: "DATE_DESC"
}
