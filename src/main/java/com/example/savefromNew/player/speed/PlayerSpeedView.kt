package com.example.savefromNew.player.speed

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * closeSheet and hideSystemBars run once and are not replayed to a reattached view.
 */
@OneExecution
interface PlayerSpeedView : MvpView {

    @AddToEndSingle
    fun showSpeed(speed: Float)

    fun closeSheet()

    fun hideSystemBars()
}
