/*
 * Koin definition that builds a GetFilesByConstraintsUseCase from two dependencies looked up in
 * the scope.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.files.children.allfiles.usecases.GetFilesByConstraintsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AllFilesSearchUseCaseDefinition: Function2<Scope, ParametersHolder, GetFilesByConstraintsUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): GetFilesByConstraintsUseCase {
        // Each scope.get() picks its definition by the declared type of the argument it fills.
        return GetFilesByConstraintsUseCase(
            getSortTypeUseCase = scope.get(),
            utilsApi = scope.get()
        )
    }
}
