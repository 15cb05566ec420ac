/*
 * Reads the string under subscriptionKey from a Preferences snapshot, and returns an empty string
 * when that key has no value.
 */
package com.example.savefromNew.subscription.usecases

import androidx.datastore.preferences.core.Preferences
import net.galvivik.helper.utils_api.subscription.SubscriptionPreferences

object EmailPreferenceReader: (Preferences) -> String {
    override fun invoke(prefs: Preferences): String{
        return prefs[SubscriptionPreferences.subscriptionKey] ?: ""
    }
}
