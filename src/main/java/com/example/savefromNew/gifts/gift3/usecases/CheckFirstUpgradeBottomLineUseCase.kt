package com.example.savefromNew.gifts.gift3.usecases

import kotlinx.coroutines.flow.Flow
import net.galvivik.helper.utils_api.common.get

/**
 * Emits whether the gift-3 dialog is due: more than two days since it was last shown.
 */
class CheckFirstUpgradeBottomLineUseCase(private val holder: Gift3DataStoreHolder) {

    operator fun invoke(): Flow<Boolean> = TimestampExpiredFlow(holder.dataStore.get(ReadGift3Timestamp.instance))
}
