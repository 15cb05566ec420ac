/*
 * Builds a FilesMenuPresenter for Koin, resolving its context, analytics manager and saved
 * instance state from the scope by type; the parameters passed in are not read.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.files.dialogs.menu.FilesMenuPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FilesMenuPresenterFactory : Function2<Scope, ParametersHolder, FilesMenuPresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FilesMenuPresenter =
        scope.run {
            FilesMenuPresenter(
                context = get(),
                analyticsManager = get(),
                savedInstanceState = get()
            )
        }
}
