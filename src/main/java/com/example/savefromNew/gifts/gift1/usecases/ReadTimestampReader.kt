/*
 * Reads the stored gift show time from preferences and returns 0 when no time was saved.
 */
package com.example.savefromNew.gifts.gift1.usecases

import androidx.datastore.preferences.core.Preferences

object ReadTimestampReader : Function1<Preferences, Long> {
    override fun invoke(preferences: Preferences): Long {
        return preferences[SetShowGiftTimeUseCase.SHOW_GIFT_TIMESTAMP_KEY] ?: 0L
    }
}
