/*
 * Koin definition that builds a PlayerMenuPresenter from background-listening subscribe and set
 * use cases plus arguments, all from the scope.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.player.menu.PlayerMenuPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlayerMenuPresenterDefinition: Function2<Scope, ParametersHolder, PlayerMenuPresenter> {
    override fun invoke(scope: Scope, it: ParametersHolder): PlayerMenuPresenter {
        // The arguments come from the scope, not from the passed parameters.
        return PlayerMenuPresenter(
            subscribeBackgroundListeningUseCase = scope.get(),
            setBackgroundListeningUseCase = scope.get(),
            arguments = scope.get()
        )
    }
}
