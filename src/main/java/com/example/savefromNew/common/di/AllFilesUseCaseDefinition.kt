/*
 * Koin definition that builds a GetFilesUseCase around a sort-type use case taken from the scope.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.files.children.allfiles.usecases.GetFilesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AllFilesUseCaseDefinition: Function2<Scope, ParametersHolder, GetFilesUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): GetFilesUseCase {
        // Construction fails at resolution time if no sort-type definition is registered.
        return GetFilesUseCase(
            getSortTypeUseCase = scope.get()
        )
    }
}
