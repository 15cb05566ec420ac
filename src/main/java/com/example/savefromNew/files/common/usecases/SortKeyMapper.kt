/*
 * Returns the stored sort key string from preferences, or "DATE_DESC" when no key is saved.
 */
package com.example.savefromNew.files.common.usecases

import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.files.dialogs.sort.usecases.SortingPreferences

object SortKeyMapper : (Preferences) -> String {
    override fun invoke(value: Preferences): String {
        return value[SortingPreferences.SORTING_KEY] ?: "DATE_DESC"
    }

}
