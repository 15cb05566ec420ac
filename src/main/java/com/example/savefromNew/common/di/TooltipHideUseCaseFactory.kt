/*
 * Builds a TooltipsDataSource around the data store resolved from the Koin scope by the
 * constructor parameter's type, on every invocation.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.tooltips.usecases.TooltipsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TooltipHideUseCaseFactory : Function2<Scope, ParametersHolder, TooltipsDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TooltipsDataSource =
        TooltipsDataSource(
            dataStore = scope.get()
        )
}
