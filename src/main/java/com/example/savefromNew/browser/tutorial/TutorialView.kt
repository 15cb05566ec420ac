/*
 * Tutorial screen commands: Moxy replays the latest call of each AddToEndSingle method to a
 * re-attached view, but runs goBack only once.
 */
package com.example.savefromNew.browser.tutorial

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface TutorialView : MvpView {

    @AddToEndSingle
    fun showUrl(
        url: String,
    )

    @AddToEndSingle
    fun showSecondTooltip()

    @AddToEndSingle
    fun setControlsEnabled(
        enabled: Boolean,
    )


    @OneExecution
    fun goBack()

}
