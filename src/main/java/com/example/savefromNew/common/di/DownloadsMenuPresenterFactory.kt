/*
 * Koin definition that builds DownloadsMenuPresenter from the scope's DownloadsManager and a
 * Bundle, so a Bundle must be registered where this definition is resolved.
 */
package com.example.savefromNew.common.di

import android.os.Bundle
import com.example.savefromNew.common.service.downloads.DownloadsManager
import com.example.savefromNew.files.downloads.menu.DownloadsMenuPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DownloadsMenuPresenterFactory : Function2<org.koin.core.scope.Scope, ParametersHolder, DownloadsMenuPresenter> {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): DownloadsMenuPresenter {
        // The Bundle comes from the scope by type, not from the ParametersHolder.
        return DownloadsMenuPresenter(scope.get<DownloadsManager>(), scope.get<Bundle>())
    }
}
