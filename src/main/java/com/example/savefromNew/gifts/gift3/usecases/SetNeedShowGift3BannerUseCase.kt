/*
 * Writes the gift-3 banner flag into the Preferences DataStore under the key that
 * BuildNeedShowGift3BannerFlow reads.
 */
package com.example.savefromNew.gifts.gift3.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import net.galvivik.helper.utils_api.common.set

class SetNeedShowGift3BannerUseCase internal constructor(
    private val dataStore: DataStore<Preferences>,
) {
    /**
     * Returns the Flow built by set, and flowOn runs its upstream work on Dispatchers.IO.
     */
    fun setNeedShowBanner(value: Boolean) = dataStore.set {
        it[BannerPreferenceKeys.needShowBannerKey] = value
    }.flowOn(Dispatchers.IO)

    companion object BannerPreferenceKeys {
        // Changing this string leaves earlier stored flags unread.
        val needShowBannerKey = booleanPreferencesKey("key_is_need_show_gift_3_banner")
    }
}
