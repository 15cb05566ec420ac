/*
 * Koin definition that constructs FilesPresenter. The app context, the layout and sort use cases,
 * analytics, the subscription API and an arguments object all come from the scope by type, so that
 * arguments type must be registered there.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.files.FilesPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FilesPresenterFactory : Function2<Scope, ParametersHolder, FilesPresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FilesPresenter {
        return FilesPresenter(
            appContext = scope.get(),
            setLayoutTypeUseCase = scope.get(),
            subscribeLayoutAndSortUseCase = scope.get(),
            analyticsManager = scope.get(),
            subscriptionApi = scope.get(),
            arguments = scope.get()
        )
    }
}
