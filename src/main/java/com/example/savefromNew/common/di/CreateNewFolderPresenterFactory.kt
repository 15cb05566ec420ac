/*
 * Builds a CreateNewFolderPresenter for Koin from two dependencies looked up in the scope.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.files.children.allfiles.createfolder.CreateNewFolderPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CreateNewFolderPresenterFactory : Function2<Scope, ParametersHolder, CreateNewFolderPresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateNewFolderPresenter =
        scope.run {
            // Inside scope.run each get() resolves by the type of the parameter it fills, so the
            // saved instance state also comes from the scope, not from the ParametersHolder.
            CreateNewFolderPresenter(
                analyticsManager = get(),
                savedInstanceState = get()
            )
        }
}
