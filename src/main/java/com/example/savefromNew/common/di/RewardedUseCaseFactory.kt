/*
 * Creates a RewardedUseCase over the preferences DataStore from the Koin scope.
 */
package com.example.savefromNew.common.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.advertising.rewarded.usecases.RewardedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RewardedUseCaseFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The lookup uses the raw DataStore class because type arguments are erased; the cast only
        // restores Preferences for the compiler.
        return RewardedUseCase(KoinUtils.resolve(scope, "\$this\$factory", params, "it", DataStore::class.java, null, null) as DataStore<Preferences>)
    }
}
