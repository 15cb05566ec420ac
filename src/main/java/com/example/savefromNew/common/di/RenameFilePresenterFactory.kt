/*
 * Builds a RenameFilePresenter for Koin from four dependencies resolved in the scope by type, with
 * the arguments also looked up in the scope rather than in the ParametersHolder.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.files.dialogs.rename.RenameFilePresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RenameFilePresenterFactory : Function2<Scope, ParametersHolder, RenameFilePresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RenameFilePresenter =
        scope.run {
            RenameFilePresenter(
                context = get(),
                analyticsManager = get(),
                utilsApi = get(),
                arguments = get()
            )
        }
}
