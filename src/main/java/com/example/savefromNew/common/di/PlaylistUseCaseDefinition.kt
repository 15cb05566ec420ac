package com.example.savefromNew.common.di

import com.example.savefromNew.player.playlist.usecases.GetPlayListUseCase
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * The playlist use case is built on the FileItemsStore resolved from the scope.
 */
class PlaylistUseCaseDefinition: Function2<Scope, a, GetPlayListUseCase> {
    override fun invoke(scope: Scope, it: a): GetPlayListUseCase {
        return GetPlayListUseCase(
            fileItemsStore = scope.get()
        )
    }
}
