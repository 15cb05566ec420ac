/*
 * Builds a FileMoveToPresenter for Koin from five dependencies resolved in the scope.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.files.children.allfiles.moveto.FileMoveToPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FileMoveToPresenterFactory : Function2<Scope, ParametersHolder, FileMoveToPresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FileMoveToPresenter =
        scope.run {
            // Each get() is matched by the type of its named parameter, and the arguments are
            // taken from the scope as well, so a definition for that type must exist.
            FileMoveToPresenter(
                context = get(),
                subscribeLayoutTypeUseCase = get(),
                getFilesUseCase = get(),
                utilsApi = get(),
                arguments = get()
            )
        }
}
