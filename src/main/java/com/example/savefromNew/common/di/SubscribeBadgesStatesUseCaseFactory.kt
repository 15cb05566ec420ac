/*
 * Creates a SubscribeBadgesStatesUseCase from the Database, the type AppModuleDefinitions builds
 * with Room, fetched through KoinUtils.resolve with the scope and this factory's parameters.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.common.db.Database
import com.example.savefromNew.main.usecases.SubscribeBadgesStatesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SubscribeBadgesStatesUseCaseFactory : (Scope, ParametersHolder) -> SubscribeBadgesStatesUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscribeBadgesStatesUseCase {
        val database = KoinUtils.resolve<Database>(scope, parameters)
        return SubscribeBadgesStatesUseCase(database)
    }
}
