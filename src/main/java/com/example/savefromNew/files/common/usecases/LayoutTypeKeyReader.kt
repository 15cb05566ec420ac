/*
 * Reads the stored layout type integer from a Preferences snapshot, yielding 0 when the key has
 * never been written.
 */
package com.example.savefromNew.files.common.usecases

import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.files.common.usecases.layouttype.LayoutTypePreferences

object LayoutTypeKeyReader : (Preferences) -> Int {
    override fun invoke(preferences: Preferences) =
        preferences[LayoutTypePreferences.layoutTypeKey] ?: 0
}
