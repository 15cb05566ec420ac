package com.example.savefromNew.subscription.payru.usecases

import net.galvivik.helper.utils_api.common.get

internal class PayInRuPopupCheckContinuation(
    private val dependencies: IsNeedShowPayInRuPopupUseCase,
) : suspend (Boolean) -> Any {

    /**
     * The flag is ignored; the result comes from applying ReadShowPopupPreference to dataStore.
     */
    override suspend fun invoke(flag: Boolean): Any {
        return dependencies.dataStore.get(ReadShowPopupPreference)
    }
}
