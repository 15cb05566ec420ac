/*
 * Builds a FileSearcher for Koin, giving it the sort-type use case and the utilities API resolved
 * from the scope. Call-site parameters are not consulted.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.files.search.usecases.FileSearcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SearchUseCaseFactory : Function2<Scope, ParametersHolder, FileSearcher> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FileSearcher {
        return FileSearcher(
            getSortTypeUseCase = scope.get(),
            utilsApi = scope.get()
        )
    }
}
