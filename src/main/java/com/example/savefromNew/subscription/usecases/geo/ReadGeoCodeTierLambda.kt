/*
 * Reads the same geoCodeKey value as ReadGeoCodeLambda, returning an empty string when it is
 * missing.
 */
package com.example.savefromNew.subscription.usecases.geo

import androidx.datastore.preferences.core.Preferences

internal object ReadGeoCodeTierLambda: (Preferences) -> String {
    override fun invoke(prefs: Preferences): String {
        return prefs[GetAndSaveGeoUseCase.geoCodeKey].orEmpty()
    }
}
