/*
 * Builds a GetSubscriptionStatusFromApiUseCase from three dependencies in the Koin scope: the
 * preferences DataStore, the Bluesnap order-info use case and the SubscriptionUseCaseHolder.
 */
package com.example.savefromNew.common.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.subscription.usecases.GetBluesnapOrderInfoUseCase
import com.example.savefromNew.subscription.usecases.SubscriptionUseCaseHolder
import com.example.savefromNew.subscription.usecases.GetSubscriptionStatusFromApiUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SubscriptionUseCaseFactory : (Scope, ParametersHolder) -> Any {

    /**
     * Each call builds a new use case; only the DataStore goes through KoinUtils.resolve, and like
     * the direct scope.get calls it is looked up by type alone, with no qualifier.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetSubscriptionStatusFromApiUseCase(
            KoinUtils.resolve(scope, "\$this\$factory", params, "it", DataStore::class.java, null, null) as DataStore<Preferences>,
            scope.get(GetBluesnapOrderInfoUseCase::class, null, null) as GetBluesnapOrderInfoUseCase,
            scope.get(SubscriptionUseCaseHolder::class, null, null) as SubscriptionUseCaseHolder
        )
    }
}
