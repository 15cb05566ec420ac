package net.galvivik.helper.utils

import androidx.datastore.preferences.core.Preferences
import net.galvivik.helper.utils_api.subscription.SubscriptionPreferences

// Reads the stored subscription value, empty when nothing is stored
internal object SubscriptionKeyReader : (Preferences) -> String {

    override fun invoke(preferences: Preferences): String {
        // Defaulting keeps the value non-null; SubscriptionFlow treats it as INACTIVE.
        return preferences[SubscriptionPreferences.STATUS] ?: ""
    }

}
