/*
 * Commands the survey presenter sends to its dialog.
 */
package com.example.savefromNew.subscription.interview

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SurveyView : MvpView {

    /**
     * Only the latest button state is kept and replayed on reattach.
     */
    @AddToEndSingle
    fun setContinueButtonState(isEnabled: Boolean, colorRes: Int)

    /**
     * Close runs once and is not replayed.
     */
    @OneExecution
    fun close()
}
