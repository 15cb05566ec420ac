/*
 * Writes a sort order into MutablePreferences as its enum name under SORTING_KEY, the form the
 * reader parses back with valueOf.
 */
package com.example.savefromNew.files.dialogs.sort.usecases

import androidx.datastore.preferences.core.MutablePreferences
import com.example.savefromNew.files.dialogs.sort.SortType

class SaveSortingType(
    private val sortingType: SortType
) : (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        prefs[SortingPreferences.SORTING_KEY] = sortingType.name
    }
}
