/*
 * Commands the presenter sends to the pay dialog; OneExecution delivers each once without
 * replaying it on re-attach.
 */
package com.example.savefromNew.subscription.payru

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface PayInRuView : MvpView {
    fun close()
    fun showSubscriptionDialog(redirectFrom: String)
    fun showSignIn()
}
