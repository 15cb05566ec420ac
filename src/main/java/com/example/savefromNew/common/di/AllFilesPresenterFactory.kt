/*
 * Koin definition that builds a new AllFilesPresenter on each call. It resolves all six
 * collaborators from the calling scope by their constructor parameter types, and it never reads
 * the parameters holder.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.files.children.allfiles.AllFilesPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AllFilesPresenterFactory : Function2<Scope, ParametersHolder, AllFilesPresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AllFilesPresenter {
        return AllFilesPresenter(
            context = scope.get(),
            repository = scope.get(),
            getFilesUseCase = scope.get(),
            utilsApi = scope.get(),
            subscribeLayoutAndSortUseCase = scope.get(),
            analyticsManager = scope.get()
        )
    }
}
