/*
 * Builds an ObserveSortingTypeUseCase around the data store resolved from the Koin scope by the
 * constructor parameter's type, creating a new one each invocation.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.files.dialogs.sort.usecases.ObserveSortingTypeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SortSaveUseCaseFactory : Function2<Scope, ParametersHolder, ObserveSortingTypeUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ObserveSortingTypeUseCase =
        ObserveSortingTypeUseCase(
            dataStore = scope.get()
        )
}
