/*
 * Writes the gift banner flag to the preferences DataStore and returns the write as a flow. The
 * presenter and the button listener run it with launchIn and onEach.
 */
package com.example.savefromNew.gifts.gift1.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import net.galvivik.helper.utils_api.common.set

class SetIsNeedShowGiftBannerUseCase(
    private val dataStore: DataStore<Preferences>
) {

    fun setNeedShowGiftBanner(isNeedShow: Boolean): Flow<Unit> {
        // flowOn moves the DataStore write to the IO dispatcher, while the caller collects in its
        // own scope.
        return dataStore.set { preferences ->
            preferences[IS_NEED_SHOW_BANNER_KEY] = isNeedShow
        }.flowOn(Dispatchers.IO)
    }

    companion object {
        /**
         * Renaming this key would stop earlier stored flags from being found.
         */
        val IS_NEED_SHOW_BANNER_KEY = booleanPreferencesKey("key_is_need_show_gift_1_banner")
    }

}
