/*
 * Groups the preferences DataStore and the subscription API so gift functions such as
 * subscribeBanner take a single argument.
 */
package com.example.savefromNew.gifts.gift1.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import net.galvivik.helper.utils_api.subscription.SubscriptionApi

class Gift1UseCaseDependencies(
    val dataStore: DataStore<Preferences>,
    val subscriptionApi: SubscriptionApi
)
