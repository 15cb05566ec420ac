/*
 * Builds a HashHolder around the data store resolved from the Koin scope by the constructor
 * parameter's type, on every invocation.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.tooltips.usecases.HashHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TooltipStateUseCaseFactory : Function2<Scope, ParametersHolder, HashHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HashHolder =
        HashHolder(
            dataStore = scope.get()
        )
}
