/*
 * Koin definition that builds a fresh DocumentsPresenter from six collaborators resolved in the
 * scope. Each named get() infers its type from the matching constructor parameter, and the
 * parameters holder stays unused.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.files.children.documents.DocumentsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DocumentsPresenterFactory : Function2<Scope, ParametersHolder, DocumentsPresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DocumentsPresenter {
        return DocumentsPresenter(
            context = scope.get(),
            repository = scope.get(),
            getFilesUseCase = scope.get(),
            utilsApi = scope.get(),
            subscribeLayoutAndSortUseCase = scope.get(),
            analyticsManager = scope.get()
        )
    }
}
