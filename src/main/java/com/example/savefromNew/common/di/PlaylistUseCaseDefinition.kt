/*
 * Koin definition that builds a GetPlayListUseCase around a repository resolved from the scope.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.player.playlist.usecases.GetPlayListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlaylistUseCaseDefinition: Function2<Scope, ParametersHolder, GetPlayListUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): GetPlayListUseCase {
        // A missing repository definition makes this call throw.
        return GetPlayListUseCase(
            repository = scope.get()
        )
    }
}
