/*
 * Yields a flow of the show-popup preference, read from the shared preferences data store with
 * ReadShowPopupPreference, whatever Boolean is passed in.
 */
package com.example.savefromNew.subscription.payru.usecases

import kotlinx.coroutines.flow.Flow
import net.galvivik.helper.utils_api.common.get

internal class PayInRuPopupCheckContinuation(
    private val dependencies: PayInRuPopupDependencies,
) : suspend (Boolean) -> Flow<Boolean> {

    override suspend fun invoke(flag: Boolean): Flow<Boolean> {
        return dependencies.dataStore.get(ReadShowPopupPreference)
    }
}
