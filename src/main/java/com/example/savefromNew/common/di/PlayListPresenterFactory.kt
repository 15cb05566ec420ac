/*
 * Creates a PlayListPresenter from the file items store, fetched through KoinUtils.resolve with
 * this factory's parameters, plus the ExoPlayer and playlist use case from the scope; the
 * ExoPlayer is the single from AppModuleDefinitions, shared with PlayerSpeedPresenter.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.files.common.FileItemsStore
import com.example.savefromNew.player.playlist.PlayListPresenter
import com.example.savefromNew.player.playlist.usecases.GetPlayListUseCase
import com.google.android.exoplayer2.ExoPlayer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlayListPresenterFactory : (Scope, ParametersHolder) -> PlayListPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlayListPresenter {
        val fileItemsStore = KoinUtils.resolve<FileItemsStore>(scope, parameters)
        val exoPlayer: ExoPlayer = scope.get()
        val getPlayListUseCase: GetPlayListUseCase = scope.get()
        return PlayListPresenter(fileItemsStore, exoPlayer, getPlayListUseCase)
    }
}
