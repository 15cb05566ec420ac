/*
 * Moxy view contract for email sign-in. @OneExecution commands run once and are not replayed.
 * @AddToEndSingle keeps only the latest error and loading call, which is reapplied when a view
 * reattaches.
 */
package com.example.savefromNew.subscription.auth.another

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SignInEmailView : MvpView {

    @OneExecution
    fun showSubscriptionActivated(description: String, color: Int)

    @OneExecution
    fun notifyHomeSubscriptionActivated()

    @OneExecution
    fun closeView()

    @AddToEndSingle
    fun showErrorMessage(message: String)

    @AddToEndSingle
    fun setLoading(visible: Boolean)
}
