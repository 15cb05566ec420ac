/*
 * Turns the subscription state into a Boolean flow that tells whether the gift-3 banner should
 * show.
 */
package com.example.savefromNew.gifts.gift3.usecases

import kotlinx.coroutines.flow.flowOf
import net.galvivik.helper.utils_api.common.subscribe
import net.galvivik.helper.utils_api.subscription.SubscriptionState

class BuildNeedShowGift3BannerFlow(
    private val dependencies: Gift3UseCaseDependencies
) {
    // An active subscription never shows the banner; otherwise the stored flag decides.
    fun build(
        subscriptionState: SubscriptionState,
    ) = when (subscriptionState) {
        SubscriptionState.ACTIVE -> flowOf(false)
        else -> dependencies.dataStore.subscribe {
            // An unset key yields false, so the banner stays hidden until
            // SetNeedShowGift3BannerUseCase stores true.
            it[SetNeedShowGift3BannerUseCase.BannerPreferenceKeys.needShowBannerKey] ?: false
        }
    }
}
