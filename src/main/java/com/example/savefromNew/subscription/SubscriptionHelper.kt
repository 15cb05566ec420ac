/*
 * When a status string counts as enabled, turns off whichever gift banner the stored features
 * hold, records the hide time, then re-emits the status. Each new feature set restarts the chain,
 * and gift 1 is checked before gift 3.
 */
package com.example.savefromNew.subscription

import com.example.savefromNew.features.SavedFeaturesSource
import com.example.savefromNew.gifts.gift1.usecases.SetIsNeedShowGiftBannerUseCase
import com.example.savefromNew.gifts.gift1.usecases.SetShowGiftTimeUseCase
import com.example.savefromNew.gifts.gift3.usecases.SetGift3TimestampUseCase
import com.example.savefromNew.gifts.gift3.usecases.SetNeedShowGift3BannerUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal object SubscriptionHelper : KoinComponent {

    fun disableGiftIfNeedFlow(status: String): Flow<String> =
        get<SavedFeaturesSource>()
            .observeFeatures()
            .flatMapLatest { storedFeatures ->
                when {
                    // This is checked first, so a status such as "false" skips all gift writes yet
                    // still emits through the final map.
                    !status.isEnabledFlag() -> flowOf(Unit)
                    "feature_gift_1" in storedFeatures -> get<SetIsNeedShowGiftBannerUseCase>()
                        .setNeedShowGiftBanner(false)
                        .flatMapLatest { get<SetShowGiftTimeUseCase>().setShowGiftTime(System.currentTimeMillis()) }
                    "feature_gift_3" in storedFeatures -> get<SetNeedShowGift3BannerUseCase>()
                        .setNeedShowBanner(false)
                        .flatMapLatest { get<SetGift3TimestampUseCase>().setShowTimestamp(System.currentTimeMillis()) }
                    else -> flowOf(Unit)
                }
            }
            .map { status }

    /**
     * Only the exact strings "A" and "true" match, and case matters, so "True" is false.
     */
    fun String.isEnabledFlag(): Boolean = this == "A" || this == "true"
}
