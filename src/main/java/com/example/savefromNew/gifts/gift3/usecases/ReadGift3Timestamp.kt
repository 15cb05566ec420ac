/*
 * Reads the stored gift-3 timestamp from Preferences as a function object, shared through one
 * companion instance.
 */
package com.example.savefromNew.gifts.gift3.usecases

import androidx.datastore.preferences.core.Preferences

class ReadGift3Timestamp : (Preferences) -> Long {
    override fun invoke(preferences: Preferences): Long {
        // An unset key gives 0L.
        return preferences[SetGift3TimestampUseCase.TimestampPreferenceKeys.timestampKey] ?: 0L
    }

    companion object {
        val instance: ReadGift3Timestamp = ReadGift3Timestamp()
    }

}
