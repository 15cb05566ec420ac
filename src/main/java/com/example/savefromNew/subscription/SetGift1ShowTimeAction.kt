/*
 * Stores the current wall-clock time in milliseconds as the gift 1 show time, through a use case
 * resolved by Koin.
 */
package com.example.savefromNew.subscription

import com.example.savefromNew.gifts.gift1.usecases.SetShowGiftTimeUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.get

class SetGift1ShowTimeAction {

    fun run(): Flow<Unit> =
        SubscriptionHelper.get<SetShowGiftTimeUseCase>()
            .setShowGiftTime(System.currentTimeMillis())
}
