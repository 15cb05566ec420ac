/*
 * Handles the pay dialog's buttons by action code: 0 opens sign-in, 1 tracks analytics and opens
 * the prices dialog, and any other code only closes the dialog.
 */
package com.example.savefromNew.subscription.payru

import android.view.View

class PayInRuClickListener(private val dialog: PayInRuDialog, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                with(dialog.presenter) {
                    viewState.showSignIn()
                    viewState.close()
                }
            }
            // One string is used both as the analytics event name and as the redirect source
            // passed to the prices dialog.
            1 -> {
                val signInFrom = "subscription_popup_pay_ru_click"
                dialog.presenter.run {
                    with(analytics) {
                        track(signInFrom, emptyMap())
                    }
                    viewState.showSubscriptionDialog(signInFrom)
                    viewState.close()
                }
            }
            else -> dialog.presenter.viewState.close()
        }
    }
}
