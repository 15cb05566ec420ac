/*
 * Bundles the Preferences DataStore and SubscriptionApi; BuildNeedShowGift3BannerFlow reads its
 * banner flag from this DataStore.
 */
package com.example.savefromNew.gifts.gift3.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import net.galvivik.helper.utils_api.subscription.SubscriptionApi

class Gift3UseCaseDependencies(
    val dataStore: DataStore<Preferences>,
    val subscriptionApi: SubscriptionApi,
)
