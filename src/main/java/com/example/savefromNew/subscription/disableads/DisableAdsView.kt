/*
 * Commands the presenter sends to the disable-ads dialog.
 */
package com.example.savefromNew.subscription.disableads

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Each command runs once and is not replayed when the view reattaches.
 */
@OneExecution
interface DisableAdsView : MvpView {
    fun showGift1Dialog(redirectFrom: String)
    fun showSubscriptionDialog(redirectFrom: String)
    fun showGoogleSignInDialog()
    fun close()
}
