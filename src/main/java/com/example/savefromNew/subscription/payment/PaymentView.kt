/*
 * Commands the payment presenter sends to its screen. An AddToEndSingle command keeps only its
 * latest call, which is replayed when a view re-attaches. OneExecution commands run once and are
 * not replayed.
 */
package com.example.savefromNew.subscription.payment

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface PaymentView : MvpView {
    @AddToEndSingle
    fun loadUrl(url: String)
    @AddToEndSingle
    fun setLoading(isLoading: Boolean)
    @AddToEndSingle
    fun setPageLoading(isLoading: Boolean)

    @OneExecution
    fun close()

    @OneExecution
    fun showError(mess: String)

    @OneExecution
    fun hideProgressDialog()

    @OneExecution
    fun showSuccess(message: String)
}
