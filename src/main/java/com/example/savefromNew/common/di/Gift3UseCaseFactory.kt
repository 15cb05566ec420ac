/*
 * Wraps the single dependency the Koin scope resolves for its constructor in a
 * Gift3DataStoreHolder. The parameters holder goes unused.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.gifts.gift3.usecases.Gift3DataStoreHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class Gift3UseCaseFactory : Function2<Scope, ParametersHolder, Gift3DataStoreHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Gift3DataStoreHolder {
        return Gift3DataStoreHolder(scope.get())
    }
}
