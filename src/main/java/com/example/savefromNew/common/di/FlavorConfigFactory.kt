package com.example.savefromNew.common.di

import com.example.savefromNew.common.utils.FlavorConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates a FlavorConfig with no dependencies; AppModuleDefinitions registers it as a single, so
 * one instance is shared.
 */
class FlavorConfigFactory : (Scope, ParametersHolder) -> FlavorConfig {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FlavorConfig {
        return FlavorConfig()
    }
}
