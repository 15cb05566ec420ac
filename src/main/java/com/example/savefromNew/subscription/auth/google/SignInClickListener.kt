/*
 * Handles the sign-in dialog's buttons by the index given at creation. Index 0 starts Google
 * sign-in, 1 opens email sign-in and closes this dialog, and any other index only closes it.
 */
package com.example.savefromNew.subscription.auth.google

import android.view.View

class SignInClickListener(
    private val fragment: SignInDialogFragment, private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                val presenter = fragment.presenter
                // The client stays null until the presenter's onFirstViewAttach runs, so a click
                // before then does nothing.
                presenter.signInClient?.let {
                    presenter.viewState.launchIntent(it.signInIntent)
                }
            }

            1 -> {
                val presenter = fragment.presenter
                presenter.viewState.showSignInScreen()
                presenter.viewState.finishSignIn()
            }

            else -> {
                fragment.presenter.viewState.finishSignIn()
            }
        }
    }
}
