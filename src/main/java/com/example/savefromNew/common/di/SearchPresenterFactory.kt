/*
 * Builds a SearchPresenter for Koin from eight dependencies.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.files.search.SearchPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchPresenterFactory : Function2<Scope, ParametersHolder, SearchPresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchPresenter =
        scope.run {
            // Every argument, including args, is resolved from the scope by its parameter type, so
            // each of these types needs a definition visible from this scope.
            SearchPresenter(
                appContext = get(),
                repository = get(),
                analyticsManager = get(),
                searchFilesUseCase = get(),
                utilsApi = get(),
                setLayoutTypeUseCase = get(),
                subscribeLayoutAndSortUseCase = get(),
                args = get()
            )
        }
}
