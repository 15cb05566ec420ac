/*
 * Koin definition that builds a DeleteFilePresenter from five scope dependencies. One of them is
 * an arguments object, so resolution fails unless the scope has a definition for that type.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.files.dialogs.delete.DeleteFilePresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DeleteFilePresenterFactory : Function2<Scope, ParametersHolder, DeleteFilePresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteFilePresenter {
        return DeleteFilePresenter(
            context = scope.get(),
            arguments = scope.get(),
            analyticsManager = scope.get(),
            filesRepository = scope.get(),
            utilsApi = scope.get()
        )
    }
}
