/*
 * Reads the gift banner flag from a preferences snapshot and returns false when the key has never
 * been written.
 */
package com.example.savefromNew.gifts.gift1.usecases

import androidx.datastore.preferences.core.Preferences

object ReadBannerFlagReader : Function1<Preferences, Boolean> {
    override fun invoke(preferences: Preferences): Boolean {
        return preferences[SetIsNeedShowGiftBannerUseCase.IS_NEED_SHOW_BANNER_KEY] ?: false
    }
}
