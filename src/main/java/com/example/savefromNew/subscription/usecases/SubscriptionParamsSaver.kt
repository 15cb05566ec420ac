/*
 * Writes a string into the Preferences DataStore under subscriptionKey and exposes the write as a
 * Flow<Unit>. saveSubscriptionParams passes SaveParamsEditLambda to the helper set extension,
 * which applies it to MutablePreferences.
 */
package com.example.savefromNew.subscription.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers
import net.galvivik.helper.utils_api.common.set
import net.galvivik.helper.utils_api.subscription.SubscriptionPreferences

class SubscriptionParamsSaver(
    private val dataStore: DataStore<Preferences>
) {

    /**
     * The string replaces whatever is stored under subscriptionKey; flowOn runs the edit on
     * Dispatchers.IO, not in the collector's context.
     */
    fun saveSubscriptionParams(params: String): Flow<Unit> = dataStore.set(SaveParamsEditLambda(params))
        .flowOn(Dispatchers.IO)

    class SaveParamsEditLambda(private val params: String): (MutablePreferences) -> Unit{
        override fun invoke(prefs: MutablePreferences) {
            // Overwrites any earlier value under this key, and leaves every other key as it is.
            prefs[SubscriptionPreferences.subscriptionKey] = params
        }
    }
}
