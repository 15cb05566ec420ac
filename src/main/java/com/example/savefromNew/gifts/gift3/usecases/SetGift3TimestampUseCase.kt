/*
 * Writes the gift-3 show timestamp into the Preferences DataStore under the key that
 * ReadGift3Timestamp reads back.
 */
package com.example.savefromNew.gifts.gift3.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import net.galvivik.helper.utils_api.common.set

class SetGift3TimestampUseCase internal constructor(
    private val dataStore: DataStore<Preferences>,
) {
    /**
     * Returns the Flow built by set, and flowOn runs that flow's upstream work on Dispatchers.IO.
     */
    fun setShowTimestamp(timestamp: Long) = dataStore.set {
        it[TimestampPreferenceKeys.timestampKey] = timestamp
    }.flowOn(Dispatchers.IO)

    companion object TimestampPreferenceKeys {
        val timestampKey = longPreferencesKey("key_show_gift_3_timestamp")
    }
}
