/*
 * Creates the order-info use case for Koin and hands it the one dependency the scope resolves for
 * its constructor parameter type. Parameters passed at the call site are ignored.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.subscription.usecases.GetBluesnapOrderInfoUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetBluesnapOrderInfoUseCaseFactory : Function2<Scope, ParametersHolder, GetBluesnapOrderInfoUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetBluesnapOrderInfoUseCase {
        return GetBluesnapOrderInfoUseCase(scope.get())
    }
}
