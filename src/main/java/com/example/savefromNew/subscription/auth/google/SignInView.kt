/*
 * Sign-in screen commands: the three AddToEndSingle methods keep only their latest call for replay
 * to a reattached view, and the other four inherit OneExecution and run once without replay.
 */
package com.example.savefromNew.subscription.auth.google

import android.content.Intent
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface SignInView : MvpView {
    fun showSignInScreen()
    fun launchIntent(intent: Intent)
    fun finishSignIn()

    @AddToEndSingle
    fun showError(message: String)

    @AddToEndSingle
    fun showProSuccess()

    @AddToEndSingle
    fun setLoading(state: Boolean)

    fun showMessageWithColor(message: String, color: Int)
}
