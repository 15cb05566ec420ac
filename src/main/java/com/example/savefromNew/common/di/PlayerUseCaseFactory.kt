/*
 * Creates a DeleteSuccessDownloadUseCase over the Database, the type AppModuleDefinitions builds
 * with Room, fetched through KoinUtils.resolve with the scope and this factory's parameters.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.common.db.Database
import com.example.savefromNew.player.usecases.DeleteSuccessDownloadUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlayerUseCaseFactory : (Scope, ParametersHolder) -> DeleteSuccessDownloadUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteSuccessDownloadUseCase {
        val database = KoinUtils.resolve<Database>(scope, parameters)
        return DeleteSuccessDownloadUseCase(database)
    }
}
