package com.example.savefromNew.common.di

import com.example.savefromNew.player.menu.PlayerMenuPresenter
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * Creates the player menu presenter, whose savedInstanceState is resolved from the scope like its
 * other dependencies.
 */
class PlayerMenuPresenterDefinition: Function2<Scope, a, PlayerMenuPresenter> {
    override fun invoke(scope: Scope, it: a): PlayerMenuPresenter {
        return PlayerMenuPresenter(
            settingsDataSource = scope.get(),
            backgroundListeningStore = scope.get(),
            savedInstanceState = scope.get()
        )
    }
}
