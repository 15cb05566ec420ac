/*
 * Koin definition that builds SubscribeDownloadsUseCase around the scope's Database, matching the
 * Function2 shape of Scope and ParametersHolder Koin expects.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.common.db.Database
import com.example.savefromNew.files.common.usecases.SubscribeDownloadsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FilesUseCaseFactory : Function2<org.koin.core.scope.Scope, ParametersHolder, SubscribeDownloadsUseCase> {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): SubscribeDownloadsUseCase {
        return SubscribeDownloadsUseCase(scope.get<Database>())
    }
}
