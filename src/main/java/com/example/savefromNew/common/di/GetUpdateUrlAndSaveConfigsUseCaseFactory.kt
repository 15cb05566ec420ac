/*
 * Builds a GetUpdateUrlAndSaveConfigsUseCase for Koin.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.main.usecases.GetUpdateUrlAndSaveConfigsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetUpdateUrlAndSaveConfigsUseCaseFactory : Function2<Scope, ParametersHolder, GetUpdateUrlAndSaveConfigsUseCase> {
    /**
     * All six arguments, from the remote config api through the flavor provider, are resolved from
     * the scope by type, so creation fails if any of their definitions is missing.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUpdateUrlAndSaveConfigsUseCase =
        GetUpdateUrlAndSaveConfigsUseCase(
            remoteConfigApi = scope.get(),
            datastore = scope.get(),
            subscriptionApi = scope.get(),
            json = scope.get(),
            buildConfigProvider = scope.get(),
            flavorProvider = scope.get(),
        )
}
