/*
 * Maps preferences to SubscriptionParamsStore.Params from the invoice id and email keys. Each
 * absent key becomes an empty string rather than a caller-supplied fallback.
 */
package com.example.savefromNew.subscription.usecases

import androidx.datastore.preferences.core.Preferences
import net.galvivik.helper.utils_api.subscription.SubscriptionPreferences

object SubscriptionParamsReader : (Preferences) -> SubscriptionParamsStore.Params {
    override fun invoke(prefs: Preferences): SubscriptionParamsStore.Params =
        SubscriptionParamsStore.Params(
            id = prefs[SubscriptionPreferences.invoiceIdKey] ?: "",
            email = prefs[SubscriptionPreferences.emailKey] ?: "",
        )
}
