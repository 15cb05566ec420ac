/*
 * Builds a SearchMenuPresenter by passing it one dependency, resolved from the Koin scope by the
 * type of its first constructor parameter.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.files.search.menu.SearchMenuPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchMenuPresenterFactory: Function2<Scope, ParametersHolder, SearchMenuPresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchMenuPresenter =
        SearchMenuPresenter(scope.get())
}
