/*
 * Binds SubscriptionApi to a Subscription singleton created on first request. Its feature flags
 * and DataStore are resolved from other Koin definitions at that moment.
 */
package net.galvivik.helper.utils

import net.galvivik.helper.utils_api.subscription.SubscriptionApi
import org.koin.dsl.module

val subscriptionModule = module {

    single<SubscriptionApi>(createdAtStart = false) {
        Subscription(
            hasFeatureUseCase = get(),
            dataStore = get(),
        )
    }

}
