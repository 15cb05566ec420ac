/*
 * Records the current wall-clock time in millis as the gift-3 show timestamp, resolving the use
 * case through SubscriptionHelper's Koin lookup.
 */
package com.example.savefromNew.subscription

import com.example.savefromNew.gifts.gift3.usecases.SetGift3TimestampUseCase
import org.koin.core.component.get

class GiftBannerShowTimeAction() {
    suspend operator fun invoke() =
        SubscriptionHelper.get<SetGift3TimestampUseCase>().setShowTimestamp(System.currentTimeMillis())
}
