/*
 * Builds the SaveFromApi client by resolving the Retrofit instance held by the Koin scope and
 * having it generate an implementation of the interface.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.common.service.SaveFromApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.create

object ApiServiceFactory : Function2<org.koin.core.scope.Scope, ParametersHolder, SaveFromApi> {
    /**
     * The reified create call generates the proxy, so it takes its base URL and converters from
     * the resolved Retrofit.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SaveFromApi = scope.get<retrofit2.Retrofit>().create<SaveFromApi>()
}
