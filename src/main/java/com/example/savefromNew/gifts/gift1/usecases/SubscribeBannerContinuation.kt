/*
 * Chooses the banner visibility stream from the subscription state. An active subscription yields
 * a single false, and any other state observes the stored banner flag.
 */
package com.example.savefromNew.gifts.gift1.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import net.galvivik.helper.utils_api.common.subscribe
import net.galvivik.helper.utils_api.subscription.SubscriptionState

fun subscribeBanner(
    dependencies: Gift1UseCaseDependencies,
    subscriptionState: SubscriptionState
): Flow<Boolean> {

    return if (subscriptionState == SubscriptionState.ACTIVE) {
        flowOf(false)
    } else {
        // An unset flag reads as false, so the banner stays hidden until the flag is stored as
        // true.
        val bannerFlow: Flow<Boolean> = dependencies.dataStore.subscribe(ReadBannerFlagReader)
        bannerFlow
    }
}
