/*
 * Koin definition that creates a DownloadsManager from a database, a gateway and an analytics
 * manager resolved in the scope.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.common.service.downloads.DownloadsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DownloadsRepositoryDefinition: Function2<Scope, ParametersHolder, DownloadsManager> {
    override fun invoke(scope: Scope, it: ParametersHolder): DownloadsManager {
        // The arguments are named, so their order here does not matter.
        return DownloadsManager(
            database = scope.get(),
            gateway = scope.get(),
            analyticsManager = scope.get()
        )
    }
}
