/*
 * Reads the Boolean under PayInRuPreferences.popupShownKey from a Preferences snapshot;
 * PayInRuPopupCheckContinuation passes it to the data store's get.
 */
package com.example.savefromNew.subscription.payru.usecases

import androidx.datastore.preferences.core.Preferences

// A missing value counts as true.
internal object ReadShowPopupPreference : (Preferences) -> Boolean {
    override fun invoke(prefs: Preferences): Boolean =
        prefs[PayInRuPreferences.popupShownKey] ?: true
}
