/*
 * Turns off the banner of a purchased gift and then records that gift's show time, choosing gift 1
 * or gift 3 from the purchased feature names. Use cases are resolved through Koin on
 * SubscriptionHelper, and the returned flow does nothing until it is collected.
 */
package com.example.savefromNew.subscription

import com.example.savefromNew.gifts.gift1.usecases.SetIsNeedShowGiftBannerUseCase
import com.example.savefromNew.gifts.gift3.usecases.SetNeedShowGift3BannerUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import org.koin.core.component.get

class DisableGiftBannerAction(private val purchasedFeatures: Set<String>) {

    fun run(): Flow<Unit> {
        return when {
            // This is checked first, so a set holding both gift features handles only gift 1.
            purchasedFeatures.contains("feature_gift_1") -> {
                SubscriptionHelper.get<SetIsNeedShowGiftBannerUseCase>().setNeedShowGiftBanner(false)
                    .flatMapConcat {
                        SetGift1ShowTimeAction().run()
                    }
            }
            purchasedFeatures.contains("feature_gift_3") -> {
                SubscriptionHelper.get<SetNeedShowGift3BannerUseCase>().setNeedShowBanner(false)
                    .flatMapConcat {
                        GiftBannerShowTimeAction()()
                    }
            }
            else -> flowOf(Unit)
        }
    }
}
