/*
 * Commands the support presenter sends to SupportFragment: opening an intent, leaving the screen,
 * showing the copy snackbar and hiding the purchase block.
 */
package com.example.savefromNew.browser.settings.support

import android.content.Intent
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface SupportView : MvpView {

    /**
     * Delivered once, never re-sent to a reattached view.
     */
    @OneExecution
    fun openIntent(intent: Intent)

    @OneExecution
    fun navigateBack()

    @OneExecution
    fun showCopySnackbar()

    @OneExecution
    fun hidePurchaseDescription()
}
