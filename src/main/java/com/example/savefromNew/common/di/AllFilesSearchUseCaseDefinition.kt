package com.example.savefromNew.common.di

import com.example.savefromNew.files.children.allfiles.usecases.GetFilesByConstraintsUseCase
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * Builds GetFilesByConstraintsUseCase, which needs utilsApi from the scope as well as the sorting
 * observer.
 */
class AllFilesSearchUseCaseDefinition: Function2<Scope, a, GetFilesByConstraintsUseCase> {
    override fun invoke(scope: Scope, it: a): GetFilesByConstraintsUseCase {
        return GetFilesByConstraintsUseCase(
            observeSortingTypeUseCase = scope.get(),
            utilsApi = scope.get()
        )
    }
}
