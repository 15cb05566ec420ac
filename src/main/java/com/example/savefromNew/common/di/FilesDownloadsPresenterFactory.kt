/*
 * Koin definition that builds a FilesDownloadsPresenter from the context, repository, files use
 * case, utilities, layout-and-sort subscription and analytics, all resolved from the current scope
 * by type. Caller-supplied parameters are ignored.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.files.children.downloads.FilesDownloadsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FilesDownloadsPresenterFactory : Function2<Scope, ParametersHolder, FilesDownloadsPresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FilesDownloadsPresenter {
        return FilesDownloadsPresenter(
            context = scope.get(),
            repository = scope.get(),
            getFilesUseCase = scope.get(),
            utilsApi = scope.get(),
            subscribeLayoutAndSortUseCase = scope.get(),
            analyticsManager = scope.get()
        )
    }
}
