package com.example.savefromNew.subscription.payru.usecases

import kotlinx.coroutines.flow.Flow
import net.galvivik.helper.utils_api.common.set

/**
 * Marks the pay-in-RU popup as shown, so it is not offered again.
 */
class DisableLowCostCountryPopupUseCase(private val preferences: PayInRuPreferences) {

    fun disable(): Flow<Unit> = preferences.dataStore.set(ResetPayInRuPopupFlag)
}
