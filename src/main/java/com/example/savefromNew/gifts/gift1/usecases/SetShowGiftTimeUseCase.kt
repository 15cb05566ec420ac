/*
 * Saves the time the gift was shown under a long preferences key. The value is stored as given,
 * and the presenter passes System.currentTimeMillis().
 */
package com.example.savefromNew.gifts.gift1.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import net.galvivik.helper.utils_api.common.set

class SetShowGiftTimeUseCase(
    private val dataStore: DataStore<Preferences>
) {

    fun setShowGiftTime(time: Long): Flow<Unit> {
        // flowOn runs the DataStore write on the IO dispatcher, while the caller collects in its
        // own scope.
        return dataStore.set { preferences ->
            preferences[SHOW_GIFT_TIMESTAMP_KEY] = time
        }.flowOn(Dispatchers.IO)
    }

    companion object {
        /**
         * Renaming this key would stop earlier saved times from being found.
         */
        val SHOW_GIFT_TIMESTAMP_KEY = longPreferencesKey("key_show_gift_1_timestamp")
    }

}
