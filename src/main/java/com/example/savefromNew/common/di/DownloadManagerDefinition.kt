/*
 * Koin definition that assembles a DownloadGateway from the fetch and utilsApi dependencies
 * resolved in the scope.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.common.service.downloads.DownloadGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DownloadManagerDefinition: Function2<Scope, ParametersHolder, DownloadGateway> {
    override fun invoke(scope: Scope, it: ParametersHolder): DownloadGateway {
        // Both arguments are looked up in the same scope, by their declared types.
        return DownloadGateway(
            fetch = scope.get(),
            utilsApi = scope.get()
        )
    }
}
