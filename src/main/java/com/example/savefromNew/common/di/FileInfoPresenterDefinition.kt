/*
 * Koin definition that builds a FileInfoPresenter from a saved instance state and an analytics
 * manager found in the scope.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.files.dialogs.info.FileInfoPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FileInfoPresenterDefinition: Function2<Scope, ParametersHolder, FileInfoPresenter> {
    override fun invoke(scope: Scope, it: ParametersHolder): FileInfoPresenter {
        // The saved state must be registered in the scope, or resolution throws.
        return FileInfoPresenter(
            savedInstanceState = scope.get(),
            analyticsManager = scope.get()
        )
    }
}
