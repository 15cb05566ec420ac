/*
 * Commands the presenter sends to the tooltip dialog.
 */
package com.example.savefromNew.tooltips

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface TooltipsView : MvpView {
    /**
     * Replayed to a recreated view.
     */
    @AddToEndSingle
    fun showPlayerTooltip()

    /**
     * Not replayed after recreation.
     */
    @OneExecution
    fun dismissTooltip()
}
