/*
 * Reads the geo code under geoCodeKey, giving an empty string when none was saved.
 */
package com.example.savefromNew.subscription.usecases.geo

import androidx.datastore.preferences.core.Preferences

internal object ReadGeoCodeLambda : (Preferences) -> String {
    override fun invoke(prefs: Preferences): String {
        return prefs[GetAndSaveGeoUseCase.geoCodeKey].orEmpty()
    }
}
