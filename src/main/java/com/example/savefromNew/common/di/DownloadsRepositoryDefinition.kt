package com.example.savefromNew.common.di

import com.example.savefromNew.common.service.downloads.DownloadsManager
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * Creates a DownloadsManager, so db, gateway and analytics must all be resolvable from this scope.
 */
class DownloadsRepositoryDefinition: Function2<Scope, a, DownloadsManager> {
    override fun invoke(scope: Scope, it: a): DownloadsManager {
        return DownloadsManager(
            db = scope.get(),
            downloadGateway = scope.get(),
            analyticsManager = scope.get()
        )
    }
}
