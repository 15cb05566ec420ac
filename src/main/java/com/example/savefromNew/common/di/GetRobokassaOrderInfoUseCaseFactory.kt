/*
 * Builds a GetRobokassaOrderInfoUseCase whose only dependency, the api, is resolved from the Koin
 * scope by the constructor parameter's type on each invocation.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.subscription.usecases.GetRobokassaOrderInfoUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetRobokassaOrderInfoUseCaseFactory : Function2<Scope, ParametersHolder, GetRobokassaOrderInfoUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetRobokassaOrderInfoUseCase =
        GetRobokassaOrderInfoUseCase(
            api = scope.get(),
        )
}
