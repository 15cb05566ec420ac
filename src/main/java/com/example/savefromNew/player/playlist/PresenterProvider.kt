package com.example.savefromNew.player.playlist

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class PresenterProvider(val fragment: PlayListFragment):(() -> ParametersHolder) {
    /**
     * Hands the fragment to Koin as the presenter's parameter.
     */
    override fun invoke(): ParametersHolder = parametersOf(fragment)
}
