/*
 * Builds a TooltipsDataStore around the data store resolved from the Koin scope by the constructor
 * parameter's type, on every invocation.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.tooltips.usecases.TooltipsDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TooltipShowUseCaseFactory : Function2<Scope, ParametersHolder, TooltipsDataStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TooltipsDataStore =
        TooltipsDataStore(
            dataStore = scope.get()
        )
}
