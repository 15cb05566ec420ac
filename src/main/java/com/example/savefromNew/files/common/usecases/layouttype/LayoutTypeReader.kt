/*
 * Reads the saved layout from a preferences snapshot, acting as a plain function value.
 */
package com.example.savefromNew.files.common.usecases.layouttype

import androidx.datastore.preferences.core.Preferences

class LayoutTypeReader : (Preferences) -> LayoutType {

    override fun invoke(preferences: Preferences): LayoutType {
        // A missing key reads as 0, which is LINEAR.
        val value = preferences[LayoutTypePreferences.layoutTypeKey] ?: 0
        return LayoutType.fromValue(value)
    }
}
