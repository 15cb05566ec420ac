/*
 * Builds a SortPresenter for Koin, resolving its get and set sort-type use cases and the analytics
 * manager from the scope by type.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.files.dialogs.sort.SortPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SortPresenterFactory : Function2<Scope, ParametersHolder, SortPresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SortPresenter =
        scope.run {
            SortPresenter(
                getSortTypeUseCase = get(),
                setSortTypeUseCase = get(),
                analyticsManager = get(),
            )
        }
}
