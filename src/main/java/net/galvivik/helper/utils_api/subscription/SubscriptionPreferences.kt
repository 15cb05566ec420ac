package net.galvivik.helper.utils_api.subscription

import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Keys of the subscription data. [STATUS] holds the status string the subscription backend
 * answered ("A" or "true" when active).
 */
object SubscriptionPreferences {
    val STATUS = stringPreferencesKey("key_subscription_status")
    val subscriptionKey = STATUS
    val emailKey = stringPreferencesKey("key_user_email")
    val invoiceIdKey = stringPreferencesKey("key_invoice_id")
}
