package com.example.savefromNew.browser.settings.support

import android.content.Intent
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SupportView : MvpView {

    /**
     * Only the latest intent is kept and re-sent to a reattached view.
     */
    @AddToEndSingle
    fun openIntent(intent: Intent)

    /**
     * Delivered once, never replayed.
     */
    @OneExecution
    fun navigateBack()

    @OneExecution
    fun showCopySnackbar()

    @OneExecution
    fun hidePurchaseDescription()
}
