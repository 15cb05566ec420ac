package com.example.savefromNew.subscription.usecases

import androidx.datastore.preferences.core.Preferences

object SubscriptionParamsReader : (Preferences) -> SubscriptionParamsStore.Params {
    /**
     * Missing keys read as empty strings, never null, so callers must test isEmpty.
     */
    override fun invoke(prefs: Preferences): SubscriptionParamsStore.Params =
        SubscriptionParamsStore.Params(
            id = prefs[SaveUserDataUseCase.invoiceIdKey] ?: "",
            email = prefs[SaveUserDataUseCase.emailKey] ?: "",
        )
}
