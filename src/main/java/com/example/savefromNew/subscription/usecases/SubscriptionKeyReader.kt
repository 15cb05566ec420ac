/*
 * Reads the stored subscription key from preferences, returning an empty string when the key is
 * absent.
 */
package com.example.savefromNew.subscription.usecases

import androidx.datastore.preferences.core.Preferences
import net.galvivik.helper.utils_api.subscription.SubscriptionPreferenceKeys

object SubscriptionKeyReader : (Preferences) -> String {
    override fun invoke(prefs: Preferences): String = prefs[SubscriptionPreferenceKeys.subscriptionKey] ?: ""
}
