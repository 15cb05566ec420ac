/*
 * Usable as a DataStore edit block; it sets the popup-shown flag to false, overwriting any earlier
 * value.
 */
package com.example.savefromNew.subscription.payru.usecases

import androidx.datastore.preferences.core.MutablePreferences

object ResetPayInRuPopupFlag : Function1<MutablePreferences, Unit> {
    override fun invoke(prefs: MutablePreferences) {
        prefs[PayInRuPreferences.popupShownKey] = false
    }
}
