/*
 * Returns a new LocalAssetServer on each invocation, taking nothing from the Koin scope or the
 * parameters, so it depends on no other definitions.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.common.service.LocalAssetServer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CommonServiceFactory : Function2<Scope, ParametersHolder, LocalAssetServer> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocalAssetServer =
        LocalAssetServer()
}
