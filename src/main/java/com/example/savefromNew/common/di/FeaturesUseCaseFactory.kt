/*
 * Assembles FeaturesDependencies for Koin by pulling the remote-config API, the data store and the
 * analytics manager from the scope. The incoming parameters holder is not read.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.features.FeaturesDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FeaturesUseCaseFactory : Function2<Scope, ParametersHolder, FeaturesDependencies> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeaturesDependencies {
        return FeaturesDependencies(
            remoteConfigApi = scope.get(),
            dataStore = scope.get(),
            analyticsManager = scope.get()
        )
    }
}
